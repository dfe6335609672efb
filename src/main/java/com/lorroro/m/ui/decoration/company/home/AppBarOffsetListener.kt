/*
 * Keeps the company page's app bar in step with its scroll position by deciding from each offset
 * whether the user bar should show. On a change it records the new state on the fragment and
 * rebinds the user bar, passing whether the banner's video is playing. While the bar shows, it
 * pauses that video on every callback.
 */
package com.lorroro.m.ui.decoration.company.home

import com.google.android.material.appbar.AppBarLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.DecorationCompanyHeadAdapter
import com.lorroro.m.widget.AppBarUserBinder
import com.lorroro.m.widget.HhzVideoPlayer

/**
 * Reads and writes fragment.mAppBarShowUser, so that flag is the state shared between scroll
 * callbacks and the fragment.
 */
internal class AppBarOffsetListener constructor(private val binding: FragmentDecorationCompanyBinding?,
                                                 private val fragment: DecorationCompanyFragment) :
        AppBarLayout.OnOffsetChangedListener {

    /**
     * binding is dereferenced with !!, so it must be non-null whenever offsets are delivered. For
     * example, with tvCompanyName.bottom at 120, an offset of -150 gives 150 > 120 and shows the
     * bar, while -120 keeps it hidden.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // The user bar shows once the company name has scrolled out of sight
        val showUser = Math.abs(verticalOffset) > binding!!.tvCompanyName.bottom
        // Rebinding only when the state flips keeps the many per-pixel offset callbacks from
        // rebinding the user bar each time.
        if (showUser != fragment.mAppBarShowUser) {
            fragment.mAppBarShowUser = showUser
            val activeView = fragment.viewBinding.rvBanner
            val adapter = activeView.adapter
            // Only the view at banner position 0 is checked; if that item is not laid out,
            // findViewByPosition gives null and playing falls back to false.
            val playing = if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                val layoutManager = activeView.layoutManager
                if (layoutManager != null) {
                    val itemVideo = layoutManager.findViewByPosition(0)
                    val player = itemVideo?.findViewById<HhzVideoPlayer>(R.id.custom_video_player)
                    // playing takes the result of m() on the player, or false when the item has no
                    // player view.
                    player?.m() ?: false
                } else {
                    false
                }
            } else {
                false
            }
            AppBarUserBinder.bind(binding.appBarUser, fragment.mViewModel.userInfo, fragment.mAppBarShowUser, playing)
        }

        // Unlike the block above, this runs on every callback while showUser holds, so pausePlay
        // may be called many times in a row.
        if (showUser) {
            val activeView = fragment.viewBinding.rvBanner
            val adapter = activeView.adapter
            if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                var player: HhzVideoPlayer? = null
                val layoutManager = activeView.layoutManager
                if (layoutManager != null) {
                    val itemVideo = layoutManager.findViewByPosition(0)
                    if (itemVideo != null) player = itemVideo.findViewById(R.id.custom_video_player)
                }
                player?.pausePlay()
            }
        }
    }

}
