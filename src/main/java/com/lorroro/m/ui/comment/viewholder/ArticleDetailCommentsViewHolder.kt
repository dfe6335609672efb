/*
 * Drives the comment block on a detail page: a title with the total count, a short embedded list
 * run by DetailCommentsAdapter, a "see all" row, and an input row with the current user's avatar
 * and a hint. bindComments has to run with a non-null list before the adapter exists. Until then
 * handleCommentEvent and updateCommentLike do nothing, and refreshComments only updates the
 * header. The holder keeps its own commentCount, which is seeded from the total passed in and then
 * moved by one on each Add or Delete event rather than recounted from the list.
 */
package com.lorroro.m.ui.comment.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentInfo
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteDetailSimpleCommentBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.ui.comment.adapter.DetailCommentsAdapter
import com.lorroro.mobile.utils.CommentHintHelper
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide

class ArticleDetailCommentsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Runs before binding is initialised, because properties and init blocks run in declaration
     * order, so only itemView can be used here.
     */
    init {
        HhzBizUtils.setFullSpanLayout(itemView)
    }

    private val binding = ItemNoteDetailSimpleCommentBinding.bind(itemView)

    /**
     * Cached total shown in the title. It also decides whether "see all" is visible after events.
     */
    private var commentCount: Int = 0

    /**
     * Stays null until bindComments gets a non-null list.
     */
    private var commentsAdapter: DetailCommentsAdapter? = null

    interface OnCommentsClickListener {

        fun onSeeAllClick()

        /**
         * @param commentInfo 点进入某个已有评论/回复, 可为null
         */
        fun onCommentClick(commentInfo: CommentInfo?)
    }

    private fun showCommentCount(c: Int) {
        commentCount = c
        // A count of 12 gives "评论 (12)"; zero or below shows the bare title.
        binding.title.text = if (c > 0) "评论 ($commentCount)" else "评论"
    }

    private fun updateSeeAllButton() {
        // "See all" appears only above five comments: a count of 6 shows it with that number, and
        // 5 hides it.
        if (commentCount <= 5) {
            binding.moreLayout.visibility = View.GONE
        } else {
            binding.moreLayout.visibility = View.VISIBLE
            binding.moreText.text = binding.moreText.context.getString(R.string.see_all_content, "$commentCount")
        }
    }

    private fun updateCommentsHeader(noteDetailCommentState: Int, totalCount: Int) {
        // State 1 hides the "see all" row; any other state shows it, whatever the count.
        if (noteDetailCommentState == 1) {
            binding.moreLayout.visibility = View.GONE
        } else {
            binding.moreLayout.visibility = View.VISIBLE
        }
        showCommentCount(totalCount)
    }

    fun bindComments(baseComments: List<CommentInfo>?, noteDetailCommentState: Int, totalCount: Int) {
        updateCommentsHeader(noteDetailCommentState, totalCount)
        if (baseComments != null) {
            binding.commentList.visibility = View.VISIBLE
            // The copy lets the adapter edit its own list without changing the caller's. Each bind
            // builds a new adapter, replacing the old one and any changes made to it by events. A
            // null list hides the view but leaves an earlier adapter in place.
            commentsAdapter = DetailCommentsAdapter(binding.commentList.context, baseComments.toMutableList())
            val layoutManager = LinearLayoutManager(binding.commentList.context)
            // Auto-measure lets this nested list size itself to its content inside the outer list.
            layoutManager.isAutoMeasureEnabled = true
            binding.commentList.layoutManager = layoutManager
            binding.commentList.adapter = commentsAdapter
        } else {
            binding.commentList.visibility = View.GONE
        }
        BaseHhzImageLoader.loadImageSized(binding.userIcon, currentUserAvatar(), 30, 30)
        CommentHintHelper.setRandomDetailHint(binding.commentText, totalCount)
    }

    fun handleCommentEvent(event: CommentSubmitEvent?) {
        if (event == null) {
            return
        }
        if (commentsAdapter == null) {
            return
        }
        // Top, UnTop, Like and UnLike only change rows, while Add and Delete also move the cached
        // count by one and recheck "see all".
        when (event.type) {

            CommentType.Top -> commentsAdapter!!.moveToTop(event.info.comment.id)

            CommentType.UnTop -> commentsAdapter!!.cancelTop(event.info.comment.id)

            CommentType.Delete -> {
                commentsAdapter!!.removeComment(event.info.comment.id)
                // The prefix decrement updates the field before it is shown: 6 becomes 5, and the
                // "see all" row is then hidden.
                showCommentCount(--commentCount)
                updateSeeAllButton()
            }

            CommentType.Like -> updateCommentLike(event.info.comment.id, true)

            CommentType.UnLike -> updateCommentLike(event.info.comment.id, false)

            CommentType.Add -> {
                commentsAdapter!!.addComment(event.info)
                showCommentCount(++commentCount)
                updateSeeAllButton()
            }
        }
    }

    fun updateCommentLike(commentId: String?, like: Boolean) {
        commentsAdapter?.updateLikeState(commentId, like)
    }

    fun refreshComments(baseComments: List<CommentInfo>, noteDetailCommentState: Int, totalCount: Int) {
        updateCommentsHeader(noteDetailCommentState, totalCount)
        // The existing adapter is reused; if none was created yet, only the header changes.
        commentsAdapter?.replaceComments(baseComments)
    }

    fun setOnCommentsClickListener(onCommentsClickListener: OnCommentsClickListener) {
        // Tapping the input row passes null, which means no existing comment was chosen.
        binding.editCommentLayout.setOnClickListener { onCommentsClickListener.onCommentClick(null) }
        binding.moreText.setOnClickListener { onCommentsClickListener.onSeeAllClick() }
    }

    fun hideViewLine() {
        binding.divider.hide()
    }
}
