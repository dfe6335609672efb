/*
 * Forwards a delete request for a photo list entry to the fragment's view model.
 */
package com.lorroro.m.ui.community.circle

import com.entity.PhotoListInfo

class DeletePhotoHandler(
    private val fragment: CircleFragment
) : Function1<PhotoListInfo, Unit> {
    override fun invoke(photoListInfo: PhotoListInfo) {
        fragment.viewModel.deletePhoto(photoListInfo)
    }
}
