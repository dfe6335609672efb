/*
 * Shows a feed card holding a titled, horizontally scrolling strip of banners. The nested
 * RecyclerView gets its layout manager, scroll listener, spacing and RollingAdapter once in init.
 * bind then reads ContentInfo.scroll, sizes the optional icon, shows the optional title and
 * see-all link, and replaces the strip's items. The link view carries the scroll id and link as
 * tags for moreClickListener, while banner taps reach itemClickListener through the adapter.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRollingLanternFeedBinding
import com.lorroro.mobile.utils.ScrollPauseFrescoListener
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class RollingViewHolder(
    val viewBinding: ItemRollingLanternFeedBinding,
    val itemClickListener: View.OnClickListener,
    val moreClickListener: View.OnClickListener
): RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemClickListener: View.OnClickListener, moreClickListener: View.OnClickListener): RollingViewHolder {
            return RollingViewHolder(
                ItemRollingLanternFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemClickListener,
                moreClickListener
            )
        }
    }

    /**
     * One dp in pixels, computed on first use by the spacing decoration.
     */
    val dp1 by lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    /**
     * Created on first use with the item click listener, so every banner tap in the strip reaches
     * itemClickListener.
     */
    private val adapter by lazy { RollingAdapter(itemView.context, itemClickListener) }

    private val layoutManager by lazy {
        LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    /**
     * The current scroll id, tagged onto the link view on each bind.
     */
    private var statId: String = ""

    init {
        with(viewBinding.rollingLantern) {
            this.layoutManager = this@RollingViewHolder.layoutManager
            addOnScrollListener(ScrollPauseFrescoListener())

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Items get a 4dp gap on their right; the first item also gets 16dp on its
                    // left, and the last item gets 16dp on its right instead of 4dp. A single item
                    // gets 16dp on both sides.
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == 0) {
                        outRect.left = 4 * 4 * dp1
                    }
                    outRect.right = 4 * dp1
                    if (pos == parent.adapter!!.itemCount - 1) {
                        outRect.right = 4 * 4 * dp1
                    }
                }
            })

            // The adapter is attached in init, which the decoration depends on because it reads
            // parent.adapter with !!.
            adapter = this@RollingViewHolder.adapter
        }
    }

    fun bind(feed: ContentInfo?) {
        // A null feed or missing scroll data leaves the views as they were last bound.
        if (feed == null) return

        val data = feed.scroll ?: return

        with(viewBinding) {
            ivIcon.let {
                if (TextUtils.isEmpty(data.icon)) {
                    it.visibility = View.GONE
                } else {
                    // Each side of the icon view is a third of a dimension BitmapUtils derives
                    // from data.icon, taken as dp: a value of 90 becomes 30dp, then pixels.
                    val w = BitmapUtils.getImageHeight(data.icon).toFloat()
                    val h = BitmapUtils.getImageWidth(data.icon).toFloat()

                    it.layoutParams.apply {
                        height = DisplayUtils.dipToPx(viewBinding.ivIcon.context, h / 3)
                        width = DisplayUtils.dipToPx(viewBinding.ivIcon.context, w / 3)
                    }

                    BaseHhzImageLoader.loadImage(ivIcon, data.icon)

                    it.visibility = View.VISIBLE
                }
            }

            statId = data.scroll_id

            rlTitle.let {
                if (TextUtils.isEmpty(data.name)) {
                    it.visibility = View.GONE
                } else {
                    title.text = data.name
                    it.visibility = View.VISIBLE
                }
            }

            tvGo.let {
                if (TextUtils.isEmpty(data.link)) {
                    it.visibility = View.GONE
                } else {
                    val drawable = ContextCompat.getDrawable(itemView.context, R.mipmap.icon_arrows_right_gray)
                    // Without a custom more text, the link falls back to the see_all_note string;
                    // the right arrow is drawn at its intrinsic size.
                    it.text = if (TextUtils.isEmpty(data.more)) itemView.context.resources.getString(R.string.see_all_note) else data.more
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    it.setOnClickListener(moreClickListener)
                    it.visibility = View.VISIBLE
                }
                // The tags are set even when the link is hidden, so the view always carries the
                // current scroll id and link.
                it.setTag(R.id.tag_id, statId)
                it.setTag(R.id.tag_item, data.link)
            }

            // Replaces all banners and rebinds the whole strip.
            adapter.setItems(data.list)

            llDot.let {
                // The dot row is emptied and hidden on every bind.
                it.removeAllViews()
                it.visibility = View.GONE
            }
        }
    }
}
