package com.lorroro.m.ui.photo.note

import android.view.View

internal class WikiCategoryClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    /**
     * The analysis info is read from the fragment on each click.
     */
    override fun invoke(it: View) = fragment.viewModel.onWikiCategoryClick(it, fragment.fromAnalysisInfo)
}
