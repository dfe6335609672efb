/*
 * Hands the clicked view, the image detail view model, fromAna and prePage to the view model, and
 * no list position is involved.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import android.view.View

/**
 * Handles a click on a photo cell.
 */
class PhotoItemClickHandler(
    private val fragment: CircleDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onPhotoItemClick(
            view,
            fragment.imageDetailViewModel,
            fragment.fromAna,
            fragment.prePage
        )
    }
}
