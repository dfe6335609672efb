/*
 * Toggles favorite state for a photo list entry, with the fragment's behavior view model and
 * analysis info.
 */
package com.lorroro.m.ui.community.circle

import com.entity.PhotoListInfo

class ToggleFavoritePhotoHandler(
    private val fragment: CircleFragment
) : Function1<PhotoListInfo, Unit> {
    override fun invoke(photoListInfo: PhotoListInfo) {
        fragment.viewModel.toggleFavoritePhoto(photoListInfo, fragment.behaviorViewModel, fragment.fromAna)
    }
}
