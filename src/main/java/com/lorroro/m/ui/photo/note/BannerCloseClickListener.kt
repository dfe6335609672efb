/*
 * Handles the close tap on the floating banner: hides the banner row at once, reports a
 * "banner_cls" event with the banner's id and statSign, then asks the fragment's view model to
 * close the banner under the given key and the fragment's banner_id.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.ItemBannerInfo
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding

internal class BannerCloseClickListener(private val binding: FragmentBrowseImgSingleRowBinding, private val info: ItemBannerInfo, private val fragment: SingleRowNoteDetailFragment, private val list: ArrayList<*>, private val key: String) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.rlBanner.visibility = View.GONE
        val analyticsEvents = ServiceLocator.create(AnalyticsEvents::class.java)
        analyticsEvents.trackBanner("banner_cls", info.id, info.statSign)
        fragment.noCatchViewModel.closeFloatBanner(key, fragment.banner_id)
    }
}
