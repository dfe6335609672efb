/*
 * Reports a click on the photo at a list index, together with the fragment's fromAna and prePage
 * and the entry's statSign.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Reports a photo-click analytics event.
 */
class PhotoClickReporter(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Entries without a photo report nothing.
        fragment.list[index].photo?.let {
            fragment.viewModel.reportPhotoClick(
                it,
                fragment.fromAna,
                fragment.prePage,
                fragment.list[index].statSign
            )
        }
    }
}
