package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class FollowTopicSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val tid: String
) : Function1<ApiModel<Any>, Unit> {
    override fun invoke(p1: ApiModel<Any>) {
        // Posts to the stream that followTopic fills (getObjectResultV).
        model.handleKotlinPair(p1 to tid, model.getObjectResultV())
    }
}
