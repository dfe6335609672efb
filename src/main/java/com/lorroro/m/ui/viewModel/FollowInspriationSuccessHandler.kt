package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class FollowInspriationSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val ideabookId: String
) : Function1<ApiModel<Any>, Unit> {
    override fun invoke(p1: ApiModel<Any>) {
        // Posts to the stream that followInspriation fills (getStringResultJ).
        model.handleKotlinPair(p1 to ideabookId, model.getStringResultJ())
    }
}
