/*
 * Watches the app bar's collapse offset to tell when the company name has scrolled out of view. It
 * rebinds the title bar through ConsultCardBinder only when that state flips, and it pauses the
 * banner video while the name stays hidden. The flip state is kept in the fragment's
 * mAppBarShowUser.
 */
package com.lorroro.m.ui.decorationCompany

import com.google.android.material.appbar.AppBarLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.widget.HhzVideoPlayer
import com.lorroro.m.widget.ConsultCardBinder

class AppBarOffsetListener constructor(
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The absolute value of verticalOffset is the collapsed distance. For example, an offset
        // of -250 against a name bottom of 200 gives showUser true.
        val offset = Math.abs(verticalOffset)
        val showUser = offset > binding.tvCompanyName.bottom
        // Comparing against the stored flag rebinds the title bar once per crossing rather than on
        // every offset callback.
        if (showUser != fragment.mAppBarShowUser) {
            fragment.mAppBarShowUser = showUser
            var isPlaying = false
            val adapter = fragment.viewBinding.rvBanner.adapter
            if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                val layoutManager = fragment.viewBinding.rvBanner.layoutManager
                // A null anywhere along this lookup, such as no laid-out item at position 0 or no
                // player view, leaves isPlaying false.
                isPlaying = layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.video_player)?.m() ?: false
            }

            ConsultCardBinder.bind(binding.titleBar, fragment.mViewModel.userInfo, fragment.mAppBarShowUser, isPlaying)
        }

        // The banner is scrolled out of sight, so its video is paused
        if (showUser) {
            // Unlike the rebind above, this pause runs on every offset callback while showUser
            // holds, not only at the crossing.
            val adapter = fragment.viewBinding.rvBanner.adapter
            if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                fragment.viewBinding.rvBanner.layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.video_player)?.pausePlay()
            }
        }
    }
}
