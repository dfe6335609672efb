/*
 * Refreshes the header's coordinator behavior each time the list comes to rest, so the header
 * matches the final scroll position.
 */
package com.lorroro.m.ui.photo.note

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.FragmentNewBrowseImgBinding

class GuideScrollListener(private val binding: FragmentNewBrowseImgBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state triggers a refresh, so drags and flings still in progress are
        // ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // headerLayout may be null, and its parent must be a CoordinatorLayout or the cast
            // throws.
            binding.headerLayout?.let { it.behavior?.refreshState(binding.headerLayout.parent as CoordinatorLayout, binding.headerLayout) }
        }
    }
}
