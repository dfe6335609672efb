/*
 * Works like the dynamic tab handler, but scrolls to the title position for index 1 and tags the
 * event as "user".
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator

internal class UserTabClickListener(
    private val binder: ItemBinder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only an unselected tab acts, so tapping the current tab neither scrolls nor logs.
        if (!view.isSelected) {
            binder.fragment.scrollToPosition(
                binder.fragment.storeHomeViewModel.getTitlePositionAt(1)
            )
            ServiceLocator.get(AnalyticsService::class.java)
                .track("tab_content", "store_homepage", "user")
        }
    }
}
