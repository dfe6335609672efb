/*
 * Captures one comment at construction, so a later no-argument callback can send it to the view
 * model's comment handler.
 */
package com.lorroro.m.ui.photo.note

import com.entity.CommentInfo

internal class CommentDialogAction(private val fragment: NoteDetailFragment, private val commentInfo: CommentInfo) : () -> Unit {
    override fun invoke() = fragment.viewModel.onCommentClick(commentInfo, fragment.photoInfo, fragment.photoId, fragment.fromAnalysisInfo)
}
