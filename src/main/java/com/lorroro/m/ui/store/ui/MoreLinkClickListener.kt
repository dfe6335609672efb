/*
 * On a tap, opens the store's more link through LinkRouter, then records a store more page view.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo

internal class MoreLinkClickListener(
    private val binder: ItemBinder,
    private val info: StoreUserInfo
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null more link becomes an empty string. Navigation starts before the page view is
        // tracked.
        LinkRouter.openLink(binder.fragment.context, info.more_store_link ?: "", "", null, null)
        ServiceLocator.get(AnalyticsService::class.java).trackPage("store_more")
    }
}
