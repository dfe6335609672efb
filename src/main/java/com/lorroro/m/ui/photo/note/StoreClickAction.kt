package com.lorroro.m.ui.photo.note

import android.view.View

internal class StoreClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    /**
     * Forwards the clicked view and current analysis info to the view model.
     */
    override fun invoke(it: View) = fragment.viewModel.onStoreClick(it, fragment.fromAnalysisInfo)
}
