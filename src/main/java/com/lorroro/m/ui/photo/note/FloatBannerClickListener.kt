/*
 * Handles taps on the floating banner: opens the banner's link through Router with the fragment's
 * page, analysis info and user info, then reports a "banner_clk" event with the banner's id and
 * statSign.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.ItemBannerInfo
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.router.Router

internal class FloatBannerClickListener(private val info: ItemBannerInfo, private val fragment: SingleRowNoteDetailFragment, private val list: ArrayList<*>, key: String) : View.OnClickListener {

    override fun onClick(view: View) {
        Router.openLink(fragment.context, info.link, fragment.pre_page, fragment.fromAnalysisInfo
                ,fragment.mHZUserInfo)
        val analyticsEvents = ServiceLocator.create(AnalyticsEvents::class.java)
        analyticsEvents.trackBanner("banner_clk", info.id, info.statSign)
    }
}
