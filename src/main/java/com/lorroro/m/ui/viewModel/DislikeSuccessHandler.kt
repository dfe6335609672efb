/*
 * Pairs the reply with zipId for handleKotlinPair, targeting getStringResultG, the same stream the
 * position variant fills.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class DislikeSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val zipId: String
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to zipId, model.getStringResultG())
    }
}
