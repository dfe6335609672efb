package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class FollowInspriationSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val ideabookId: String
) : Function1<ApiModel<Any>, Unit> {
    override fun invoke(p1: ApiModel<Any>) {
        // Shares getFollowResult with the topic follow; only the id tells them apart.
        model.handleKotlinPair(p1 to ideabookId, model.getFollowResult())
    }
}
