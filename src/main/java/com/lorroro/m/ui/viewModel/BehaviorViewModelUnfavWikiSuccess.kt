/*
 * Success callback that pairs the response with the captured goodsId and sends the pair to
 * handleApiPair, with followTopicLiveData as its target.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelUnfavWikiSuccess(
    private val viewModel: BehaviorViewModel,
    private val goodsId: String
) : (ApiModel<Any>) -> Unit {

    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, goodsId), viewModel.followTopicLiveData)
    }

}
