/*
 * Click handler that delegates brand taps to the fragment's view model along with its analysis
 * info.
 */
package com.lorroro.m.ui.photo.note

import android.view.View

internal class BrandClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) = fragment.viewModel.onBrandClick(it, fragment.fromAnalysisInfo)
}
