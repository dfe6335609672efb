/*
 * Exception callback that discards whatever exception it receives and does nothing.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

internal object FeedRecommendWaterFallFragment1BindViewModel11 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // ignore
    }
}
