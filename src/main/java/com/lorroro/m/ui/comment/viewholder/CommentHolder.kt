/*
 * Holds one comment row for DetailCommentsAdapter, inflating item_note_details_comments_new unless
 * a view is given, and passes the whole CommentInfo to the root view's setCommentInfo to draw it.
 */
package com.lorroro.m.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteDetailsCommentsNewBinding

class CommentHolder @JvmOverloads constructor(
        parent: ViewGroup,
        view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_note_details_comments_new, parent, false)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemNoteDetailsCommentsNewBinding.bind(view)

    fun bindComment(commentInfo: CommentInfo) {
        binding.root.setCommentInfo(commentInfo)
    }
}
