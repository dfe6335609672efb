/*
 * Reports a click on the photo at a position, with the fragment's analysis info, previous page and
 * the item's statSign.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class ReportPhotoClickHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val photoInfo = fragment.list[position]
        // Content with no photo reports nothing.
        photoInfo.photo?.let {
            fragment.viewModel.reportPhotoClick(
                it,
                fragment.fromAna,
                fragment.prePage,
                fragment.list[position].statSign
            )
        }
    }
}
