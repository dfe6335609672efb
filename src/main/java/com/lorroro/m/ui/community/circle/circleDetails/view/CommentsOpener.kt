package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.PhotoListInfo

/**
 * Opens the comment page for the selected photo.
 */
class CommentsOpener(
    private val fragment: CircleDetailsFragment
) : (PhotoListInfo) -> Unit {
    override fun invoke(photo: PhotoListInfo) {
        // Uses the given photo and the fragment's current fromAna.
        fragment.viewModel.openComment(photo, fragment.fromAna)
    }
}
