/*
 * Callback that takes an ApiModel of String and discards it, so calling it has no effect.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

internal object FeedRecommendWaterFallFragment1BindViewModel6 : (com.lorroro.lib.web.ApiModel<String>) -> Unit {
    override fun invoke(data: com.lorroro.lib.web.ApiModel<String>) {
        // ignore
    }
}
