/*
 * Updates the page counter over the header carousel once scrolling comes to rest. It takes the
 * first fully visible item and checks whether the head adapter holds a video. With images only,
 * the counter reads position+1 over the image count. With a video, the counter is hidden on the
 * first page or when no item fully fits. Otherwise it shows the raw position over the image count
 * after pausing the player.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.VideoInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.widget.HhzVideoPlayer

class HeadScrollListener(
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so nothing runs while the list is being
        // dragged or is settling.
        if (i == 0) {
            var position = -1
            if (recyclerView.layoutManager is LinearLayoutManager) {
                position =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            }
            var mVideoInfo: VideoInfo? = null
            if (recyclerView.adapter is DecorationCompanyHeadAdapter) {
                mVideoInfo =
                    (recyclerView.adapter as DecorationCompanyHeadAdapter)?.mVideoInfo
            }
            if (mVideoInfo == null) {
                binding.tvPage.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(binding.tvPage, View.VISIBLE)
                // Example: position 2 with 5 images shows 3/5. If no item is fully visible,
                // position -1 shows 0/5.
                binding.tvPage.text =
                    "${position + 1}/${fragment.mHeadImg.size}"
            } else if (position == 0 || position == -1) {
                binding.tvPage.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.tvPage, View.GONE)
            } else {
                // The video occupies the first page, so stop it once it is scrolled away
                recyclerView.layoutManager?.findViewByPosition(0)
                    ?.findViewById<HhzVideoPlayer>(R.id.video_player)?.pause()
                binding.tvPage.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(binding.tvPage, View.VISIBLE)
                binding.tvPage.text =
                    "$position/${fragment.mHeadImg.size}"
            }
        }
    }
}
