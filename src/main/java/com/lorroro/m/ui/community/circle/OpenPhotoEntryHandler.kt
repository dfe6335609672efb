/*
 * Opens the photo entry for the item at a position, using the fragment's activity.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class OpenPhotoEntryHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val info = fragment.list[position]
        val photoInfo = info.photo?.photo_info
        // Items without photo info are skipped with no feedback.
        if (photoInfo != null) {
            fragment.viewModel.openPhotoEntry(photoInfo, fragment.activity)
        }
    }
}
