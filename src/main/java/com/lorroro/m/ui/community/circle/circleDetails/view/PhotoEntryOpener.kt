package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Opens the photo entry page for the content at the given position.
 */
class PhotoEntryOpener(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val contentInfo = fragment.list[position]
        // Does nothing when the content has no photo or no photo_info.
        contentInfo.photo?.photo_info?.let {
            fragment.viewModel.openPhotoEntry(it, fragment.activity)
        }
    }
}
