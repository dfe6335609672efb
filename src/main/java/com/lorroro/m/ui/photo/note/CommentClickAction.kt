/*
 * Passes a tapped comment, which may be null, to the view model with the photo's identity and
 * tracking info.
 */
package com.lorroro.m.ui.photo.note

import com.entity.CommentInfo

internal class CommentClickAction(private val fragment: NoteDetailFragment) : (CommentInfo?) -> Unit {
    override fun invoke(it: CommentInfo?) = fragment.viewModel.onCommentClick(it, fragment.photoInfo, fragment.photoId, fragment.fromAnalysisInfo)
}
