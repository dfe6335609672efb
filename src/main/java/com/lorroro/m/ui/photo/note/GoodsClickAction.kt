/*
 * Click handler that sends goods taps to the view model with tracking info and the photo id.
 */
package com.lorroro.m.ui.photo.note

import android.view.View

internal class GoodsClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) = fragment.viewModel.onGoodsClick(it, fragment.fromAnalysisInfo, fragment.photoId)
}
