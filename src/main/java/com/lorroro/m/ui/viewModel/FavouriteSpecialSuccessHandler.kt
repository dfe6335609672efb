/*
 * Pairs the untyped reply with the ids string, unchanged, and passes both to handleKotlinPair with
 * getObjectResultU.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class FavouriteSpecialSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val ids: String
) : Function1<ApiModel<Any>, Unit> {
    override fun invoke(p1: ApiModel<Any>) {
        model.handleKotlinPair(p1 to ids, model.getObjectResultU())
    }
}
