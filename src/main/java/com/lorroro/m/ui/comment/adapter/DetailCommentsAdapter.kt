/*
 * Shows a detail page's top-level comments in a RecyclerView through CommentHolder, and keeps that
 * list in step with add, like, delete, pin and paging actions. Each change edits the list passed
 * in, in place, and then sends the narrowest notify call it can, so only the affected rows rebind
 * or animate. Replies are not rows of their own: they sit in their parent's child list, and adding
 * one only refreshes the parent row. Most lookups match on comment.id and search top-level entries
 * only.
 */
package com.lorroro.m.ui.comment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentInfo
import com.lorroro.m.ui.comment.viewholder.CommentHolder

/**
 * The list given here is the one every method edits, so whoever passes it in sees the same
 * changes.
 */
class DetailCommentsAdapter(context: Context?, private val commentList: MutableList<CommentInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val commentCount: Int
        get() = commentList.size

    init {
        notifyDataSetChanged()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCommentHolder(parent)
    }

    fun createCommentHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentHolder(parent)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentHolder) {
            // The row is read through the holder's adapter position, and that index is written
            // back onto the comment so the bound view knows its own row.
            val comment = commentList[holder.adapterPosition]
            comment.position = holder.adapterPosition
            holder.bindComment(comment)
        }
    }

    override fun getItemCount(): Int {
        return commentCount
    }

    fun addComment(obj: CommentInfo) {
        // A comment with no replay_info is top-level and goes into row 0. A reply is put at the
        // front of its parent's child list, and the parent row is refreshed. If no parent matches,
        // the reply is dropped and nothing is notified.
        if (obj.replay_info == null) {
            commentList.add(0, obj)
            notifyItemInserted(0)
        } else {
            var i = 0
            val size = commentList.size
            while (i < size) {
                val comment = commentList[i]
                if (TextUtils.equals(comment.comment.id, obj.replay_info.comment.id)) {
                    // 找到原评论，把回复插入
                    if (comment.child != null) {
                        comment.child.list.add(0, obj)
                        comment.child.total++
                    } else {
                        val list = ArrayList<CommentInfo>()
                        list.add(obj)
                        // The first reply to a comment creates its child list with a total of 1.
                        comment.child = CommentInfo.ChildCommentInfo(list, 1)
                    }
                    notifyItemChanged(i)
                    break
                }
                i++
            }
        }
    }

    /**
     * Only the first top-level comment that matches is changed; nested replies are not searched.
     * Liking a comment with 4 likes sets is_like to 1 and like_num to 5, and unliking it goes back
     * to 4.
     */
    fun updateLikeState(id: String?, isLike: Boolean) {
        val size = commentList.size
        var i = 0
        while (i < size) {
            val item = commentList[i]
            if (TextUtils.equals(item.comment.id, id)) {
                item.comment.is_like = if (isLike) 1 else 0
                item.comment.like_num += if (isLike) 1 else -1
                notifyItemChanged(i)
                return
            }
            i++
        }
    }

    fun removeComment(commentId: String) {
        val index = indexOfComment(commentId)
        if (index < 0) return
        commentList.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * The loop keeps the last entry whose id matches, and indexOf then finds that entry's
     * position; the result is -1 when no id matches.
     */
    private fun indexOfComment(s: String): Int {
        var comment: CommentInfo? = null
        for (item in commentList) {
            if (item.comment.id == s) {
                comment = item
            }
        }
        return if (comment == null) -1 else commentList.indexOf(comment)
    }

    /**
     * New items go at the end, so the inserted range starts at the old size: 10 rows plus 5 new
     * ones notifies positions 10 to 14.
     */
    fun appendComments(newData: List<CommentInfo>) {
        val orignSize = commentList.size
        commentList.addAll(newData)
        notifyItemRangeInserted(orignSize, newData.size)
    }

    fun moveToTop(commentId: String) {
        // 1.找到置顶的
        // 2. remove add at 0
        // 3. change data item
        val index = indexOfComment(commentId)
        if (index < 0) return
        val count = commentList.size
        // Only the first row already pinned is unpinned. It is notified before the move, so i
        // still refers to the list as it was.
        for (i in 0 until count) {
            val commentInfo = commentList[i]
            if (commentInfo.comment.is_top == 1) {
                // 取消置顶
                commentInfo.comment.is_top = 0
                notifyItemChanged(i)
                break
            }
        }

        // 置顶评论
        val top = commentList.removeAt(index)
        top.comment.is_top = 1
        commentList.add(0, top)
        // For a target at index 3, the row is refreshed with the new flag as a payload and then
        // animated from 3 to 0, which matches the remove and the insert at 0.
        notifyItemChanged(index, top)
        notifyItemMoved(index, 0)
    }

    /**
     * Only the flag is cleared; the row keeps its place and is not moved back.
     */
    fun cancelTop(commentId: String) {
        // 1.找到取消置顶的
        // 2. change data item
        val index = indexOfComment(commentId)
        if (index < 0) return
        val commentInfo = commentList[index]
        commentInfo.comment.is_top = 0
        notifyItemChanged(index, commentInfo)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceComments(refreshedComments: List<CommentInfo>) {
        commentList.clear()
        commentList.addAll(refreshedComments)
        // The whole list is swapped, so item-level notifications cannot describe the change and a
        // full refresh is used.
        notifyDataSetChanged()
    }
}
