package com.lorroro.m.ui.homepage.circle

import com.lorroro.m.router.Router

/**
 * The top pager's "more" action opens the full circle list.
 */
object TopCircleTrackAction : () -> Unit {
    override fun invoke() {
        Router.toCircleList()
    }
}
