/*
 * Turns position into a string, so 5 becomes "5", pairs it with the reply and passes it via
 * handleKotlinPair to getStringResultF.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class LikePositionSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val position: Int
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to position.toString(), model.getStringResultF())
    }
}
