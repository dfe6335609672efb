/*
 * Shows a preview block of comments under a note: a title with the count, a nested list driven by
 * DetailCommentsAdapter, a see-all link and the current user's avatar beside the add-comment row.
 * bindComments must run first with a non-null list, since it creates the adapter that addComments,
 * updateLike and onCommentEvent act on; until then they leave the list untouched. The commentCount
 * field holds the running total. It is set on every bind or add, and stepped up or down by Add and
 * Delete events, which then recheck whether the see-all link shows.
 */
package com.lorroro.m.ui.comment.viewholder

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.CommentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteDetailSimpleCommentBinding
import com.lorroro.m.event.CommentEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.comment.adapter.DetailCommentsAdapter
import com.lorroro.m.utils.ViewCountUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone

class DetailCommentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemNoteDetailSimpleCommentBinding = ItemNoteDetailSimpleCommentBinding.bind(itemView)

    private var adapter: DetailCommentsAdapter? = null
    private var commentCount = 0

    fun bindComments(baseComments: List<CommentInfo>?, status: Int, commentCount: Int) {
        // 评论
        if (status == 1) {
            // A status of 1 hides the see-all link whatever the count; any other status shows it
            // with the count filled into the string resource.
            binding.llSeeAll.visibility = View.GONE
        } else {
            binding.llSeeAll.visibility = View.VISIBLE
            binding.tvSeeAll.text = binding.tvSeeAll.context.getString(R.string.see_all_content, "$commentCount")
        }
        updateCommentCount(commentCount)

        // 评论内容
        if (baseComments != null) {
            binding.rvComments.visibility = View.VISIBLE
            // A new adapter is made on every bind over a copy of the list taken by toList,
            // replacing any earlier adapter.
            adapter = DetailCommentsAdapter(binding.rvComments.context, baseComments.toList())
            val layoutManager = LinearLayoutManager(binding.rvComments.context).apply { isAutoMeasureEnabled = true }
            binding.rvComments.layoutManager = layoutManager
            binding.rvComments.adapter = adapter
        } else {
            binding.rvComments.visibility = View.GONE
        }
        // The avatar is the signed-in user's, taken from UserCacheManager and requested at 30 by
        // 30.
        BaseHhzImageLoader.loadImage(binding.ivAvatar, UserCacheManager.Companion.getInstance().getUserAvatar(), 30, 30)
        ViewCountUtils.setCount(binding.tvCommentNum, commentCount)
    }

    fun addComments(baseComments: List<CommentInfo>, status: Int, commentCount: Int) {
        if (status == 1) {
            binding.llSeeAll.visibility = View.GONE
        } else {
            binding.llSeeAll.visibility = View.VISIBLE
        }
        updateCommentCount(commentCount)
        // Appends only if an adapter exists from an earlier bindComments call with a non-null
        // list.
        adapter?.addComments(baseComments)
    }


    fun hideDivider() {
        binding.viewLine.gone()
    }

    fun setOnCommentsClickListener(listener: OnCommentsClickListener) {
        // Tapping the add-comment row passes null as the comment.
        binding.llAddComment.setOnClickListener { listener.onCommentClick(null) }
        binding.tvSeeAll.setOnClickListener { listener.onMoreClick() }
    }

    interface OnCommentsClickListener {
        fun onCommentClick(comment: CommentInfo?)
        fun onMoreClick()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCommentCount(count: Int) {
        commentCount = count
        // Example: a count of 3 gives 评论 (3); zero or a negative count gives the plain 评论.
        val title = if (count > 0) {
            "评论 ($count)"
        } else {
            "评论"
        }
        binding.tvCommentTitle.text = title
    }

    private fun updateSeeAll() {
        // Unlike bindComments, which decides by status, this decides by count: with 5 comments the
        // link is hidden, and one Add makes 6, which shows it with 6 in the text.
        if (commentCount <= 5) {
            binding.llSeeAll.visibility = View.GONE
        } else {
            binding.llSeeAll.visibility = View.VISIBLE
            binding.tvSeeAll.text = binding.tvSeeAll.context.getString(R.string.see_all_content, "$commentCount")
        }
    }

    fun updateLike(commentId: String?, isLike: Boolean) {
        adapter?.updateLike(commentId, isLike)
    }

    fun onCommentEvent(event: CommentEvent?) {
        // A null event, or no adapter yet, changes nothing.
        event ?: return
        adapter?.let { adapter ->
            when (event.type) {
                CommentType.Add -> {
                    adapter.addComment(event.info)
                    // The prefix increment updates the field before the call, so
                    // updateCommentCount receives and stores the new total.
                    updateCommentCount(++commentCount)
                    updateSeeAll()
                }
                // Top, UnTop, Like and UnLike only change rows in the adapter and leave the count
                // and see-all link as they are.
                CommentType.Top -> {
                    adapter.topComment(event.info.comment.id)
                }
                CommentType.UnTop -> {
                    adapter.unTopComment(event.info.comment.id)
                }
                CommentType.Delete -> {
                    adapter.deleteComment(event.info.comment.id)
                    updateCommentCount(--commentCount)
                    updateSeeAll()
                }
                CommentType.Like -> updateLike(event.info.comment.id, true)
                CommentType.UnLike -> updateLike(event.info.comment.id, false)
                else -> {
                }
            }
        }
    }
}
