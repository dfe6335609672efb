/*
 * Passes a tapped view to the view model, together with the fragment's image detail view model,
 * analysis info and previous page.
 */
package com.lorroro.m.ui.community.circle

import android.view.View

class ImageDetailClickHandler(
    private val fragment: CircleFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.onPhotoItemClick(
            view,
            fragment.imageDetailViewModel,
            fragment.fromAna,
            fragment.prePage
        )
    }
}
