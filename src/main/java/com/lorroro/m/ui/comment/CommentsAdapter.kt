/*
 * Adapts a mutable comment list for a RecyclerView, with one extra footer row after the comments.
 * getItemCount and getItemViewType both count that footer: positions below the list size are
 * comment rows and the last position is the footer. The footer is a bottom-status holder, or an
 * invalidation holder when invalidationEnabled is non-zero. removeCommentAt and clearRecentTitle
 * move or clear the TopHot/Recent header types stored on the comments and send the matching notify
 * calls. The setters only store state, except setInvalidationEnabled, which also refreshes the
 * whole list.
 */
package com.lorroro.m.ui.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentInfo
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.CommentBottomInvalidationViewHolder
import com.lorroro.m.ui.viewHolder.DialogCommentHolder

class CommentsAdapter(
    context: Context?,
    private val commentList: MutableList<CommentInfo>,
    var pageCount: Int,
    count: Int,
    var onClickListener: View.OnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = -1
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var commentCount: Int = 0
    private var footerCount: Int = 0
    private var loadingComplete: Boolean = false
    /**
     * Any non-zero value switches the footer row to the invalidation holder, and the same value is
     * passed to bindDescription.
     */
    private var invalidationEnabled = 0


    init {
        // Only this block sets footerCount, so every list has exactly one footer row; for example,
        // 3 comments give an item count of 4.
        footerCount = 1
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getCommentSize(): Int {
        return commentList.size
    }

    /**
     * If the removed row carries a section header, the next row takes over that header so the
     * section keeps its title. TopHot moves only when pageCount is above 1, while Recent moves
     * whenever a next row exists. For example, with [A(TopHot), B] and pageCount 2, removing index
     * 0 makes B TopHot and notifies position 1. A is then removed and position 0 is notified.
     */
    fun removeCommentAt(i: Int) {
        if (commentList[i].type == CommentInfo.CommentListTitleType.TopHot && pageCount > 1 && commentList.size > i + 1) {
            commentList[i + 1].type = CommentInfo.CommentListTitleType.TopHot
            notifyItemChanged(i + 1)
        }
        if (commentList[i].type == CommentInfo.CommentListTitleType.Recent && commentList.size > i + 1) {
            commentList[i + 1].type = CommentInfo.CommentListTitleType.Recent
            notifyItemChanged(i + 1)
        }
        commentList.removeAt(i)
        // An emptied list causes a full refresh, so the footer rebinds and can switch to its
        // empty-comments state.
        if (commentList.isEmpty()) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(i)
        }
    }

    override fun getItemCount(): Int {
        return getCommentSize() + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        val commentSize = getCommentSize()
        // A footerCount of 0 would make every position a comment row.
        return if (footerCount == 0 || position < commentSize) {
            TYPE_COMMENT
        } else if (invalidationEnabled != 0) {
            TYPE_INVALIDATION
        } else {
            TYPE_BOTTOM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DialogCommentHolder) {
            // The holder's adapter position, not the position argument, picks the comment, and
            // that index is written into the comment before binding.
            val c = commentList[holder.getAdapterPosition()]
            c.position = holder.getAdapterPosition()
            holder.bindComment(c)
        } else if (holder is BottomViewHolder) {
            // The loading flag wins; otherwise an empty list shows the empty state and a non-empty
            // list shows the normal state.
            if (loadingComplete) holder.showLoading()
            else {
                if (getCommentSize() == 0) holder.showCommentEmpty()
                else holder.showNormalTime()
            }
        } else if (holder is CommentBottomInvalidationViewHolder) {
            holder.bindPadding(6)
            holder.bindDescription(invalidationEnabled, onClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_COMMENT -> return createCommentViewHolder(parent)
            TYPE_INVALIDATION -> return createInvalidationViewHolder(parent)
            TYPE_BOTTOM -> return createBottomViewHolder(parent)
            else -> return createCommentViewHolder(parent)
        }
    }

    fun createBottomViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    fun createCommentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // A null parent throws here because of the non-null assertion.
        return DialogCommentHolder(parent!!)
    }

    private fun createInvalidationViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentBottomInvalidationViewHolder.create(parent)
    }

    /**
     * Only the first comment marked Recent loses its header; the loop stops after it.
     */
    fun clearRecentTitle() {
        val size = commentList.size
        for (i in 0 until size) {
            if (commentList[i].type == CommentInfo.CommentListTitleType.Recent) {
                commentList[i].type = null
                notifyItemChanged(i)
                break
            }
        }
    }

    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount
    }

    fun setInvalidationEnabled(invalidationEnabled: Int) {
        this.invalidationEnabled = invalidationEnabled
        // A full refresh is needed because the footer's view type changes, not just its content.
        notifyDataSetChanged()
    }

    /**
     * No notify call is made, so the footer shows the new flag only when it is next bound.
     */
    fun setLoadingComplete(loadingComplete: Boolean) {
        this.loadingComplete = loadingComplete
    }

    companion object {
        private const val TYPE_COMMENT = 3
        private const val TYPE_BOTTOM = 4
        private const val TYPE_INVALIDATION = 5
    }
}
