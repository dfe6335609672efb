/*
 * Reports an exposure for the content at a position through the fragment's view model.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class ReportExposureHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val info = fragment.list[position]
        fragment.viewModel.reportPhotoExposure(info)
    }
}
