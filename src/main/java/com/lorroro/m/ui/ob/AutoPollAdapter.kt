/*
 * Shows rows of selectable tags in a RecyclerView whose item count is effectively endless, and
 * maps each position onto one of the supplied tag lists by modulo. onCreateViewHolder picks one of
 * two container layouts from smallScreen. Each holder's bindPubbles spreads the list across
 * fixed-size rows: it reuses tag views already in a row through initExitTagView, inflates missing
 * ones with createTagView, and then trimRow removes leftovers. In the open-ended last row, a tag
 * labelled "硬装" shows an arrow and, when checked, a flow of child tags whose start margin is
 * aligned after a delay. Tag and child views share one click listener and carry their entity under
 * R.id.tag_item.
 */
package com.lorroro.m.ui.ob

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.Child
import com.entity.OBPubble
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemObContainerBinding
import com.lorroro.m.databinding.ItemObSmallContainerBinding
import com.lorroro.m.databinding.ItemObTagBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * list must not be empty, because onBindViewHolder takes the position modulo list.size and Kotlin
 * integer modulo by zero throws ArithmeticException.
 */
class AutoPollAdapter(
    val smallScreen: Boolean,
    val list: List<List<OBPubble>>,
    val onTagClickListener: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One dp in pixels, as an Int. Every margin and padding in this adapter is a multiple of this
     * single value.
     */
    val dp = DisplayUtils.dipToPxSystem(1f)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Wraps the huge position back into the list. For example, with 3 lists, position 7 binds
        // list[1].
        val pubble: List<OBPubble> = list[position % list.size]
        // Only these two holder types exist, and smallScreen alone decides which one is created.
        if (holder is NormalScreenViewHolder) {
            holder.bindPubbles(pubble)
        } else if (holder is SmallScreenViewHolder) {
            holder.bindPubbles(pubble)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every holder from one adapter instance uses the same layout.
        return if (smallScreen) {
            val smallContainerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ob_small_container, parent, false)
            SmallScreenViewHolder(smallContainerView)
        } else {
            val containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ob_container, parent, false)
            NormalScreenViewHolder(containerView)
        }
    }

    inner class NormalScreenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder and reused on every later bind of the recycled
         * view.
         */
        val viewBinding: ItemObContainerBinding by lazy {
            ItemObContainerBinding.bind(itemView)
        }

        /**
         * Runs from the delayed post, after row4 has a laid-out position. It changes only the
         * marginStart of flowSubTag.
         */
        private fun alignFirstRowMargin(binding: ItemObContainerBinding, adapter: AutoPollAdapter) {
            // Skipped unless row4 has at least two tags. The result is the second tag's left edge plus
            // 10dp. For example, left 200px with dp 3 gives 230px.
            val x = (binding.row4.getChildAt(1) ?: return).left + adapter.dp * 10
            (binding.flowSubTag.layoutParams as LinearLayoutCompat.LayoutParams).marginStart = x
        }

        fun bindPubbles(value: List<OBPubble>) {
            val binding = viewBinding
            val adapter = this@AutoPollAdapter
            // Clears old sub tags and collapses the flow first, so a reused holder never keeps
            // children from the previous list.
            binding.flowSubTag.removeAllViews()
            binding.flowSubTag.layoutParams.height = 0
            value.forEachIndexed pubble@{ index, v ->
                val ll = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 10dp sideways and 12dp vertically. These params apply only to newly added
                    // views; reused views keep the params they were given.
                    setMargins(adapter.dp * 10, adapter.dp * 12, adapter.dp * 10, adapter.dp * 12)
                }
                // The row split is 5, 4, 5 and then unbounded: indices 0–4 go to row1, 5–8 to
                // row2, 9–13 to row3, and 14 and up to row4. For example, index 10 goes to row3 at
                // position 1.
                when (index) {
                    in 0..4 -> {
                        // A child already at this position is rewritten in place instead of
                        // inflating a new view.
                        if (binding.row1.childCount > index) {
                            adapter.initExitTagView(binding.row1, v, index)
                        } else {
                            binding.row1.addView(
                                adapter.createTagView(
                                    v,
                                    binding.root.context
                                ).root, ll
                            )
                        }
                    }
                    in 5..8 -> {
                        val newIndex = index - 5
                        if (binding.row2.childCount > newIndex) {
                            adapter.initExitTagView(binding.row2, v, newIndex)
                        } else {
                            binding.row2.addView(adapter.createTagView(v, binding.root.context).root, ll)
                        }
                    }
                    in 9..13 -> {
                        val newIndex = index - 9
                        if (binding.row3.childCount > newIndex) {
                            adapter.initExitTagView(binding.row3, v, newIndex)
                        } else {
                            binding.row3.addView(adapter.createTagView(v, binding.root.context).root, ll)
                        }
                    }
                    else -> {
                        val newIndex = index - 14
                        val tagView = if (binding.row4.childCount > newIndex) {
                            // The reused view is bound again so its arrowImage can be reached
                            // below.
                            ItemObTagBinding.bind(adapter.initExitTagView(binding.row4, v, newIndex))
                        } else {
                            adapter.createTagView(v, binding.root.context).also {
                                binding.row4.addView(it.root, ll)
                            }
                        }
                        // Only tags that land in row4 are checked for this label. A "硬装" tag at
                        // index 0–13 gets no arrow or sub-tag handling.
                        if ("硬装" == v.label) {
                            tagView.arrowImage.visibility = View.VISIBLE
                            tagView.arrowImage.isSelected = v.isChecked == 1
                            // Align the sub tag row once the tag row has been laid out
                            if ((binding.flowSubTag.layoutParams as LinearLayoutCompat.LayoutParams).marginStart == 0) {
                                // The 500 ms delay gives row4 time to lay out, so
                                // getChildAt(1).left holds a real position.
                                binding.row4.postDelayed({
                                    alignFirstRowMargin(binding, adapter)
                                }, 500)
                            }
                            // Sub tags show only when this tag is checked (isChecked == 1) and has
                            // children. In every other case the flow height is 0, which hides it.
                            if (v.isChecked == 1) {
                                if (v.child.isNullOrEmpty()) {
                                    binding.flowSubTag.layoutParams.height = 0
                                } else {
                                    binding.flowSubTag.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    // Clears the flow again before adding children, so its
                                    // contents always match this tag's current child list.
                                    binding.flowSubTag.removeAllViews()
                                    v.child!!.map {
                                        binding.flowSubTag.addView(adapter.inflateChildTag(it, binding.root.context).root)
                                    }
                                }
                            } else {
                                binding.flowSubTag.layoutParams.height = 0
                            }
                        } else {
                            tagView.arrowImage.visibility = View.GONE
                        }
                    }
                }
            }
            // The caps match the row split above. For example, 7 tags keep 5 in row1, 2 in row2
            // and none in row3 or row4.
            adapter.trimRow(binding.row1, value.size.coerceIn(0, 5))
            adapter.trimRow(binding.row2, (value.size - 5).coerceIn(0, 4))
            adapter.trimRow(binding.row3, (value.size - 9).coerceIn(0, 5))
            adapter.trimRow(binding.row4, (value.size - 14).coerceAtLeast(0))
        }
    }

    inner class SmallScreenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val viewBinding: ItemObSmallContainerBinding by lazy {
            ItemObSmallContainerBinding.bind(itemView)
        }

        /**
         * The small-layout version of the alignment. It reads row3, which is the open-ended row
         * here.
         */
        private fun alignFirstRowMargin(binding: ItemObSmallContainerBinding, adapter: AutoPollAdapter) {
            // Same alignment as the normal layout, but against row3. It is skipped unless that
            // row has at least two tags.
            val x = (binding.row3.getChildAt(1) ?: return).left + adapter.dp * 10
            (binding.flowSubTag.layoutParams as LinearLayoutCompat.LayoutParams).marginStart = x
        }

        fun bindPubbles(value: List<OBPubble>) {
            val binding = viewBinding
            val adapter = this@AutoPollAdapter
            binding.flowSubTag.removeAllViews()
            binding.flowSubTag.layoutParams.height = 0
            // The small layout packs more tags per row, so fewer rows are needed.
            value.forEachIndexed pubble@{ index, v ->
                adapter.createTagView(v, binding.root.context)
                val ll = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(adapter.dp * 10, adapter.dp * 12, adapter.dp * 10, adapter.dp * 12)
                }
                // Indices 0–5 go to row1 and 6–11 to row2, six per row. Index 12 and above go to
                // row3.
                when (index) {
                    in 0..5 -> {
                        if (binding.row1.childCount > index) {
                            adapter.initExitTagView(binding.row1, v, index)
                        } else {
                            binding.row1.addView(
                                adapter.createTagView(
                                    v,
                                    binding.root.context
                                ).root, ll
                            )
                        }
                    }
                    in 6..11 -> {
                        val newIndex = index - 6
                        if (binding.row2.childCount > newIndex) {
                            adapter.initExitTagView(binding.row2, v, newIndex)
                        } else {
                            binding.row2.addView(adapter.createTagView(v, binding.root.context).root, ll)
                        }
                    }
                    else -> {
                        val newIndex = index - 12
                        val tagView = if (binding.row3.childCount > newIndex) {
                            ItemObTagBinding.bind(adapter.initExitTagView(binding.row3, v, newIndex))
                        } else {
                            adapter.createTagView(v, binding.root.context).also {
                                binding.row3.addView(it.root, ll)
                            }
                        }
                        // Same "硬装" handling as in the normal holder. It applies only to tags in
                        // row3.
                        if ("硬装" == v.label) {
                            tagView.arrowImage.visibility = View.VISIBLE
                            tagView.arrowImage.isSelected = v.isChecked == 1
                            // Align the sub tag row once the tag row has been laid out
                            if ((binding.flowSubTag.layoutParams as LinearLayoutCompat.LayoutParams).marginStart == 0) {
                                // The delay lets row3 lay out before its second tag's left edge is
                                // read.
                                binding.row3.postDelayed({
                                    alignFirstRowMargin(binding, adapter)
                                }, 500)
                            }
                            if (v.isChecked == 1) {
                                if (v.child.isNullOrEmpty()) {
                                    binding.flowSubTag.layoutParams.height = 0
                                } else {
                                    binding.flowSubTag.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    binding.flowSubTag.removeAllViews()
                                    v.child!!.map {
                                        binding.flowSubTag.addView(adapter.inflateChildTag(it, binding.root.context).root)
                                    }
                                }
                            } else {
                                binding.flowSubTag.layoutParams.height = 0
                            }
                        } else {
                            tagView.arrowImage.visibility = View.GONE
                        }
                    }
                }
            }
            // For example, 14 tags keep 6 in row1, 6 in row2 and 2 in row3.
            adapter.trimRow(binding.row1, value.size.coerceIn(0, 6))
            adapter.trimRow(binding.row2, (value.size - 6).coerceIn(0, 6))
            adapter.trimRow(binding.row3, (value.size - 12).coerceAtLeast(0))
        }
    }

    /**
     * An unchecked tag (isChecked == 0) with an emoji gets the special background, and an
     * unchecked tag without one gets the plain background. Any other isChecked value gets the
     * checked background.
     */
    fun getTagBackground(value: OBPubble): Int {
        return if (value.isChecked == 0 && !value.emoji.isNullOrEmpty()) {
            R.drawable.bg_gradient_ob_special_tag_unchecked
        } else if (value.isChecked == 0) {
            R.drawable.bg_gradient_ob_tag_unchecked
        } else {
            R.drawable.bg_gradient_ob_tag_checked
        }
    }

    /**
     * Stores isChecked under R.id.tvTag so that initExitTagView can later skip resetting the
     * background when it is unchanged.
     */
    fun createTagView(value: OBPubble, context: Context): ItemObTagBinding {
        return ItemObTagBinding.inflate(LayoutInflater.from(context)).apply {
            root.setBackgroundResource(getTagBackground(value))
            tagImage.visibility = if (value.emoji.isNullOrEmpty()) View.GONE else View.VISIBLE
            BaseHhzImageLoader.loadImage(tagImage, value.emoji)
            tagText.text = value.label
            root.setTag(R.id.tvTag, value.isChecked)
            root.setTag(R.id.tag_item, value)
            root.setOnClickListener(onTagClickListener)
        }
    }

    /**
     * Child tags use 0 for unchecked and any other value for checked, and share the checked
     * gradient with parent tags.
     */
    private fun getChildBackground(child: Child) =
        if (child.isChecked == 0) R.drawable.bg_f6f8f9_corner_90 else R.drawable.bg_gradient_ob_tag_checked

    /**
     * Keeps the first count children and removes the rest. Callers coerce count to zero or more,
     * so removeViews never gets a negative count.
     */
    private fun trimRow(linRow: LinearLayoutCompat, count: Int) {
        if (linRow.childCount > count) {
            linRow.removeViews(count, linRow.childCount - count)
        }
    }

    /**
     * Precondition: index < linRow.childCount, which every caller checks first. Returns the same
     * view, now showing value.
     */
    fun initExitTagView(linRow: LinearLayoutCompat, value: OBPubble, index: Int): View {
        val tagItem = linRow.getChildAt(index)

        // R.id.tvTag holds the isChecked value last drawn on this view. The background is reset
        // only when that value or the emoji presence changed. Text, emoji and entity are set
        // again, since the view at this index may have shown another tag.
        val oldValue = tagItem.getTag(R.id.tag_item) as? OBPubble
        // Either change can alter the result of getTagBackground, so either one triggers a
        // background reset.
        if (tagItem.getTag(R.id.tvTag) != value.isChecked ||
            oldValue?.emoji.isNullOrEmpty() != value.emoji.isNullOrEmpty()
        ) {
            tagItem.setBackgroundResource(getTagBackground(value))
        }
        ItemObTagBinding.bind(tagItem).apply {
            tagImage.visibility = if (value.emoji.isNullOrEmpty()) View.GONE else View.VISIBLE
            BaseHhzImageLoader.loadImage(tagImage, value.emoji)
            tagText.text = value.label
        }
        // These tags are written after the comparison above, so the next call compares against
        // this value.
        tagItem.setTag(R.id.tvTag, value.isChecked)
        tagItem.setTag(R.id.tag_item, value)
        return tagItem
    }

    /**
     * Child tags get no emoji and no R.id.tvTag. They carry a Child under R.id.tag_item, so the
     * shared click listener receives both OBPubble and Child entities.
     */
    private fun inflateChildTag(child: Child, context: Context): ItemObTagBinding {
        return ItemObTagBinding.inflate(LayoutInflater.from(context)).apply {
            tagText.text = child.label
            root.setBackgroundResource(getChildBackground(child))
            root.setTag(R.id.tag_item, child)
            root.setOnClickListener(onTagClickListener)
            // Padding of 16dp sideways and 10dp vertically replaces the layout's own padding.
            root.setPadding(dp * 16, dp * 10, dp * 16, dp * 10)
        }
    }

    // Effectively endless; positions wrap around the rows in onBindViewHolder
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
