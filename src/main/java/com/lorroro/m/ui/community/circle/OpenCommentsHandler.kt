/*
 * Opens comments for a photo list entry, passing the fragment's fromAna analysis info along.
 */
package com.lorroro.m.ui.community.circle

import com.entity.PhotoListInfo

class OpenCommentsHandler(
    private val fragment: CircleFragment
) : Function1<PhotoListInfo, Unit> {
    override fun invoke(photoListInfo: PhotoListInfo) {
        fragment.viewModel.openComment(photoListInfo, fragment.fromAna)
    }
}
