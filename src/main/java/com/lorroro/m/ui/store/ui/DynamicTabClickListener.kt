/*
 * Handles a tab tap by scrolling the store home list to the title position the view model reports
 * for index 2, and records a dynamic tab event.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator

internal class DynamicTabClickListener(
    private val binder: ItemBinder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // An already selected tab is ignored, so tapping the current tab neither scrolls nor logs.
        if (!view.isSelected) {
            binder.fragment.scrollToPosition(
                binder.fragment.storeHomeViewModel.getTitlePositionAt(2)
            )
            ServiceLocator.get(AnalyticsService::class.java)
                .track("tab_content", "store_homepage", "dynamic")
        }
    }
}
