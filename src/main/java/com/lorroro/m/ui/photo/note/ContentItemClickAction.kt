/*
 * Routes content item taps to the view model together with the host activity, behavior view model,
 * photo and tracking info.
 */
package com.lorroro.m.ui.photo.note

import android.view.View

internal class ContentItemClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) =
        fragment.viewModel.onContentItemClick(fragment.requireActivity(), it, fragment.fromAnalysisInfo, fragment.behaviorViewModel, fragment.photoInfo, fragment.photoId)
}
