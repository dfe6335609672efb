package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.PhotoListInfo

/**
 * Toggles the like state for the selected photo.
 */
class LikeToggler(
    private val fragment: CircleDetailsFragment
) : (PhotoListInfo) -> Unit {
    override fun invoke(photo: PhotoListInfo) {
        // Works on the PhotoListInfo it is given, so no list position is needed.
        fragment.viewModel.toggleLike(
            photo,
            fragment.behaviorViewModel,
            fragment.fromAna
        )
    }
}
