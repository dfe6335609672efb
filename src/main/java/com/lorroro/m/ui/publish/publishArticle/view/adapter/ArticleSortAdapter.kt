/*
 * Shows a list of article notes in a RecyclerView as one fixed header row followed by swipeable
 * rows, each with a delete icon, and lets the user drag rows to reorder them. The base adapter
 * places header and data rows using headerCount, and this class supplies the view holders, the
 * data count and the binding. Drag callbacks arrive through onItemMove, which reorders articleList
 * in place, so the caller's list reflects the new order. Delete taps go to the caller's listener,
 * which reads the row's entity from the tapped view's tag.
 */
package com.lorroro.m.ui.publish.publishArticle.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleNoteEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterArticleSpaceHeadBinding
import com.lorroro.m.databinding.AdapterArticleSpaceSortBinding
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import java.util.Collections

class ArticleSortAdapter(
    ctx: Context,
    articleList: ArrayList<ArticleNoteEntity>?,
    deleteClickListener: View.OnClickListener
) :
    BaseMultipleSwipeItemAdapter(ctx), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * Adapter positions are offset by headerCount (set to 1 in init), so list index = position -
     * 1.
     */
    var context: Context
    var articleList: ArrayList<ArticleNoteEntity>?
    var deleteClickListener: View.OnClickListener

    class SpaceViewHolder(
        val binding: AdapterArticleSpaceSortBinding,
        deleteClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, not per bind, and the tag set in bind
            // tells it which entity was tapped.
            binding.ivDeleteSpacePic.setOnClickListener { onDeleteClick(deleteClickListener, it) }
        }

        private fun onDeleteClick(listener: View.OnClickListener, view: View) {
            // Reports the click to VdsAgent before passing it on to the caller's listener.
            VdsAgent.lambdaOnClick(view)
            listener.onClick(view)
        }

        fun bind(info: ArticleNoteEntity) {
            binding.apply {
                // Re-tagged on every bind so a recycled row always carries its current entity
                // rather than the one it showed before.
                ivDeleteSpacePic.setTag(R.id.tag_item, info)
                tvSpaceRemark.setText(info.name)
            }
        }

        companion object {
            fun create(
                group: ViewGroup?,
                deleteClickListener: View.OnClickListener
            ): SpaceViewHolder {
                return SpaceViewHolder(
                    AdapterArticleSpaceSortBinding.inflate(
                        LayoutInflater.from(group?.context),
                        group,
                        false
                    ), deleteClickListener
                )
            }
        }
    }

    class SpaceHeadViewHolder(private val binding: AdapterArticleSpaceHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(group: ViewGroup?): SpaceHeadViewHolder {
                return SpaceHeadViewHolder(
                    AdapterArticleSpaceHeadBinding.inflate(
                        LayoutInflater.from(group?.context),
                        group,
                        false
                    )
                )
            }
        }
    }

    /**
     * Moves one row while keeping the header fixed at position 0: a drag starting on the header is
     * ignored, a target past the end is clamped to the last row, and a target of 0 becomes 1.
     * Example with three notes (rows 1..3): a move from 1 to 5 clamps to 3 and swaps list indices
     * 0↔1 then 1↔2, and a move from 3 to 0 becomes 1 and swaps 2↔1 then 1↔0.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        articleList?.let {
            if (fromPosition == 0) {
                return
            }
            if (fromPosition < it.size + headerCount && fromPosition < it.size + headerCount) {

                val newPosition =
                    if (toPosition >= it.size + headerCount) it.size - 1 + headerCount else toPosition
                val threshold = 1
                val finalPosition = if (newPosition == 0) threshold else newPosition
                if (fromPosition < finalPosition) {
                    // Swapping neighbours one step at a time shifts the items in between by one,
                    // which matches what notifyItemMoved shows.
                    for (i in fromPosition - headerCount until finalPosition - headerCount) {
                        Collections.swap(it, i, i + 1)
                    }
                } else {
                    for (i in fromPosition - headerCount downTo finalPosition - headerCount + 1) {
                        Collections.swap(it, i, i - 1)
                    }
                }
                notifyItemMoved(fromPosition, finalPosition)

                // Rebinding both ends refreshes their delete-icon tags, which otherwise keep the
                // entities they were last bound to.
                notifyItemChanged(fromPosition)
                notifyItemChanged(finalPosition)
            }
        }
    }

    override fun onItemSwiped(position: Int) {
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Id of the swipe layout inside each data row.
        return R.id.swlSpace
    }

    override fun getDataCount(): Int {
        // A null list counts as zero rows.
        return if (articleList.isNullOrEmpty()) 0 else articleList!!.size
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return SpaceViewHolder.create(group, deleteClickListener)
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?): RecyclerView.ViewHolder? {
        // No footer row is created.
        return null
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return SpaceHeadViewHolder.create(group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpaceViewHolder -> {
                val mPosition = position - headerCount
                // A null list binds nothing, and the header holder is never bound.
                articleList?.let { holder.bind(it[mPosition]) }
            }
        }
    }

    init {
        this.context = ctx
        headerCount = 1
        this.articleList = articleList
        this.deleteClickListener = deleteClickListener
    }
}
