/*
 * Updates the header carousel's page indicator once scrolling stops. It reads the first completely
 * visible position. Without a video it shows a one-based counter. When the adapter carries a video
 * in slot 0 and another item is in view, it pauses that video and shows a counter that leaves the
 * video out. Otherwise it hides the indicator.
 */
package com.lorroro.m.ui.decoration.company.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.DecorationCompanyHeadAdapter
import com.lorroro.m.widget.HhzVideoPlayer

/**
 *
 * DecorationCompanyFragment
 */

class RecyclerScrollListener(
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            // Layout managers that are not linear, and the case where no item is fully visible,
            // both yield -1.
            var firstVisibleItemPosition =
                (if (layoutManager is LinearLayoutManager) layoutManager else null)?.findFirstCompletelyVisibleItemPosition()
                    ?: -1
            val decorationCompanyHeadAdapter = recyclerView.adapter as? DecorationCompanyHeadAdapter
            if (decorationCompanyHeadAdapter?.videoInfo == null) {
                binding.tvPage.visibility = View.VISIBLE
                // Position 2 of 5 images shows "3/5"; a position of -1 shows "0/5".
                binding.tvPage.text = "${firstVisibleItemPosition + 1}/${fragment.mHeadImg.size}"
            } else if (firstVisibleItemPosition != 0 && firstVisibleItemPosition != -1) {
                // the video sits at position 0; pause it once it has scrolled away
                recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.hvp)?.pauseVideo()
                binding.tvPage.visibility = View.VISIBLE
                // With the video in slot 0, position 2 shows "2/size", so the counter never
                // includes the video.
                binding.tvPage.text = "${firstVisibleItemPosition}/${fragment.mHeadImg.size}"
            } else {
                // Reached when the video itself is fully visible or no item is, so the counter is
                // hidden.
                binding.tvPage.visibility = View.GONE
            }
        }
    }
}
