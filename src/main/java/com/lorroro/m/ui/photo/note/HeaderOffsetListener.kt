/*
 * Keeps the visibility of the header and bottom actions, and the view model's flag, in step with
 * the header's scroll offset.
 */
package com.lorroro.m.ui.photo.note

import com.entity.PhotoListInfo
import com.lorroro.lib.widget.appbar.HHZHeaderView
import kotlin.math.abs

internal class HeaderOffsetListener(private val info: PhotoListInfo, private val fragment: SingleRowNoteDetailFragment) : HHZHeaderView.OnOffsetChangedListener {
    override fun onOffsetChanged(header: HHZHeaderView, offset: Float) {
        // With height 300, offset -120 is visible and -300 is not; a zero height counts as
        // visible.
        val visible = header.height <= 0 || abs(offset) < header.height
        fragment.setHeaderAndBottomActionVisible(visible)
        fragment.mNotedetailViewModel.headerVisibility().postValue(visible)
    }
}
