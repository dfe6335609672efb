package com.lorroro.m.ui.homepage.viewModel

import com.entity.SubscribeInfo
import com.lorroro.lib.web.ApiModel

/**
 * Success callback that sends subscribe responses into the view model's subscribeInfoLiveData
 * through forwardApiModelToData.
 */
class SubscribeSuccessHandler(private val viewModel: BackStageViewModel) : Function1<ApiModel<SubscribeInfo>, Unit> {
    override fun invoke(it: ApiModel<SubscribeInfo>) {
        forwardApiModelToData(viewModel, it, viewModel.subscribeInfoLiveData)
    }
}
