package com.lorroro.m.ui.decoration.company.home

import android.view.View
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.DecorationCompanyHeadAdapter
import com.lorroro.m.widget.HhzVideoPlayer

/**
 * Expands the app bar, asks the page to scroll to top and resumes the banner video afterwards.
 */
internal class ExpandAppBarClickListener constructor(binding: FragmentDecorationCompanyBinding?,
                                                     private val fragment: DecorationCompanyFragment) :
        View.OnClickListener{
    override fun onClick(it: View) {
        fragment.viewBinding.appBar.setExpanded(true, true)
        // postValue hands the event to observers later on the main thread, not inside this click.
        fragment.mViewModel.scrollToTopEvent.postValue(Any())
        // Waits 300 ms after the animated expand; findViewByPosition returns null for a position
        // not laid out, and then nothing resumes.
        fragment.viewBinding.appBar.postDelayed({
            val activeView = fragment.viewBinding.rvBanner
            val adapter = activeView.adapter
            var player: HhzVideoPlayer? = null
            // The first banner item holds the video player when there is a video
            if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                val layoutManager = activeView.layoutManager
                if (layoutManager != null) {
                    val itemVideo = layoutManager.findViewByPosition(0)
                    if (itemVideo != null) {
                        player = itemVideo.findViewById<HhzVideoPlayer>(R.id.custom_video_player)
                    }
                }
                player?.resumePlay()
            }
        }, 300)
    }

}
