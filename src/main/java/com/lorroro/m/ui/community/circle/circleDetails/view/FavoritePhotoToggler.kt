/*
 * Forwards a photo to the view model's favorite toggle together with the fragment's behavior view
 * model and fromAna.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.PhotoListInfo

/**
 * Toggles the favorite state for the selected photo.
 */
class FavoritePhotoToggler(
    private val fragment: CircleDetailsFragment
) : (PhotoListInfo) -> Unit {
    override fun invoke(photo: PhotoListInfo) {
        fragment.viewModel.toggleFavoritePhoto(
            photo,
            fragment.behaviorViewModel,
            fragment.fromAna
        )
    }
}
