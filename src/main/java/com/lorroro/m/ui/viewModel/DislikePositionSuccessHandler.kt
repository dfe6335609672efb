/*
 * Turns position into a string, so 0 becomes "0", pairs it with the reply, and hands both to
 * handleKotlinPair with getStringResultG.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class DislikePositionSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val position: Int
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to position.toString(), model.getStringResultG())
    }
}
