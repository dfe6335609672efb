/*
 * Once the list's scrolling comes to rest, asks the header layout's CoordinatorLayout behavior to
 * refresh its state against the parent.
 */
package com.lorroro.m.ui.photo.note

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding

class PhotoHeaderScrollListener(private val binding: FragmentBrowseImgSingleRowBinding) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires headerLayout to sit directly in a CoordinatorLayout, otherwise it
            // throws ClassCastException; a null behavior skips the call.
            binding.headerLayout.behavior?.refreshState(binding.headerLayout.parent as CoordinatorLayout, binding.headerLayout)
        }
    }
}
