package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Reports exposure for the content at the given position.
 */
class ItemExposureReporter(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Expects a ContentInfo at this position; any other item type throws ClassCastException.
        fragment.viewModel.reportPhotoExposure(fragment.list[position])
    }
}
