/*
 * Passes header scroll on to the note list, but only while the header has a behavior set and
 * photos are loaded.
 */
package com.lorroro.m.ui.photo.note

import com.entity.PhotoListInfo
import com.lorroro.lib.widget.appbar.HHZHeaderView
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding

internal class HeaderScrollListener(private val binding: FragmentBrowseImgSingleRowBinding, private val info: PhotoListInfo, private val fragment: SingleRowNoteDetailFragment) : HHZHeaderView.OnHeaderScrollListener {
    override fun onHeaderScroll(hhzHeaderView: HHZHeaderView, dxConsumed: Int, dyConsumed: Int): Int {
        // A dyConsumed of -40 gives dy 40 and scrolls the list 40 px; a positive dyConsumed
        // scrolls nothing, yet dy is still returned.
        val dy = -dyConsumed
        if (binding.headerLayout.behavior != null) {
            if (dy >= 0) {
                if (!fragment.mPhotoInfos.isEmpty()) {
                    binding.recyclerView.scrollBy(0, dy)
                }
            }
        }
        return dy
    }
}
