/*
 * Expands the app bar with animation on click and posts an event on the view model's
 * appBarExpandEvent. After 300 ms it resumes the banner's video player, but only when the banner
 * adapter holds video info.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.widget.HhzVideoPlayer

class AppBarExpandClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) :
    View.OnClickListener {
    override fun onClick(it: View) {
        fragment.viewBinding.appBar.setExpanded(true, true)

        fragment.mViewModel.appBarExpandEvent.postValue(Any())

        // Let the app bar expand before resuming the banner video
        fragment.viewBinding.appBar.postDelayed({
            // The adapter check runs inside the delayed block, so it sees the banner as it is 300
            // ms after the click.
            val adapter = fragment.viewBinding.rvBanner.adapter
            if (adapter is DecorationCompanyHeadAdapter && adapter.videoInfo != null) {
                fragment.viewBinding.rvBanner.layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.video_player)?.resumePlay()
            }
        }, 300)
    }
}
