/*
 * Pairs an untyped reply with goodsId and passes it to handleKotlinPair with getObjectResultM
 * rather than a string stream.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class FavWikiSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val goodsId: String
) : Function1<ApiModel<Any>, Unit> {
    override fun invoke(p1: ApiModel<Any>) {
        model.handleKotlinPair(p1 to goodsId, model.getObjectResultM())
    }
}
