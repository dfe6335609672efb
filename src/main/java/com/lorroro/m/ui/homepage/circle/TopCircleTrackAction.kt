/*
 * Opens the find-and-my-circle route; used as the header pager's more-click action.
 */
package com.lorroro.m.ui.homepage.circle

import com.lorroro.m.router.RouteNavigator

object TopCircleTrackAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.toFindAndMyCircle("", null)
    }
}
