/*
 * Success callback that pairs the response with the captured answerId and passes the pair to
 * handleApiPair, with talkPushLiveData as the target.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelTalkPushSuccess(
    private val viewModel: BehaviorViewModel,
    private val answerId: String
) : (ApiModel<Any>) -> Unit {

    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, answerId), viewModel.talkPushLiveData)
    }

}
