/*
 * On a tap, opens the store intro link through LinkRouter from the fragment's context, then
 * records a store details page view.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo

internal class IntroLinkClickListener(
    private val binder: ItemBinder,
    private val info: StoreUserInfo
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null intro link is passed as an empty string, and the other arguments are fixed empty
        // or null values.
        LinkRouter.openLink(binder.fragment.context, info.store_intro_link ?: "", "", null, null)
        ServiceLocator.get(AnalyticsService::class.java).trackPage("store_details")
    }
}
