/*
 * Updates the head banner's page counter when a scroll comes to rest and pauses the header video
 * once it is scrolled away. Whether the adapter's videoInfo is set decides if position 0 is a
 * video or the first image, and pages are counted against the fragment's mHeadImg list.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationCompanyVideoPlayer

class BannerScrollListener(private val binding: FragmentDecorationCompanyBinding,
                           private val fragment: DecorationCompanyFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            val firstCompletelyVisibleItemPosition = if (layoutManager is LinearLayoutManager) {
                layoutManager.findFirstCompletelyVisibleItemPosition()
            } else {
                -1
            }

            if ((recyclerView.adapter as? DecorationCompanyHeadAdapter)?.videoInfo == null) {
                binding.tvPage.visibility = View.VISIBLE
                // Without a video, positions map straight to images, so position 2 shows "3/size";
                // a -1 (nothing fully visible or a non-linear layout manager) shows "0/size".
                binding.tvPage.text = "${firstCompletelyVisibleItemPosition + 1}/${fragment.mHeadImg.size}"
            } else {
                // Position 0 is the video itself, so no image counter applies there, nor when
                // nothing is fully visible.
                if (firstCompletelyVisibleItemPosition == -1 || firstCompletelyVisibleItemPosition == 0) {
                    binding.tvPage.visibility = View.GONE
                } else {
                    // The video sits at position 0; pause it once it scrolls away
                    val videoView = recyclerView.layoutManager?.findViewByPosition(0)
                    videoView?.findViewById<DecorationCompanyVideoPlayer>(R.id.player)?.pause()

                    binding.tvPage.visibility = View.VISIBLE
                    // Images start at position 1 after the video, so the position is already the
                    // one-based page number: position 2 shows "2/size".
                    binding.tvPage.text = "${firstCompletelyVisibleItemPosition}/${fragment.mHeadImg.size}"
                }
            }
        }
    }

}
