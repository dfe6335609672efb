/*
 * Pairs the reply with the objId that like supplies for handleKotlinPair on getStringResultF, the
 * stream LikePositionSuccessHandler also fills.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class LikeSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val objId: String
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to objId, model.getStringResultF())
    }
}
