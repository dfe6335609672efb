/*
 * Pairs a string API reply with the captured objId and passes both, with getStringResultL, to
 * handleKotlinPair.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class ClocsAdSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val objId: String
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to objId, model.getStringResultL())
    }
}
