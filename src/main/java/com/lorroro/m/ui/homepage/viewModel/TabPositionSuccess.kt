/*
 * Success callback for the tab info request: dispatches the ApiModel, then posts its data to
 * defaultTab.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.TabInfo
import com.lorroro.lib.web.ApiModel

internal class TabPositionSuccess(
    private val model: HomePageViewModel
) : (ApiModel<TabInfo>) -> Unit {

    override fun invoke(it: ApiModel<TabInfo>) {
        model.dispatchApiModel(it)
        model.defaultTab.postValue(it.data)
    }
}
