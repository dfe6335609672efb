/*
 * Animates the app bar open, suspends 300 ms, then asks the current page to refresh its header, if
 * there is one.
 */
package com.lorroro.m.ui.homepage.home.research

import com.lorroro.m.databinding.FragmentResearch1Binding
import kotlinx.coroutines.delay

internal suspend fun ResearchFragment1.expandHeaderAndRefresh() {
    viewBinding.appBar.setExpanded(true, true)
    // 延时一下再去刷新
    delay(300)
    researchViewAdapter?.researchRefreshListener?.onRefreshHeader(true)
}
