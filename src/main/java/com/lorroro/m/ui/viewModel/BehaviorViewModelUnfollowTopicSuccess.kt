/*
 * Success callback that pairs the response with the captured tid and hands the pair to
 * handleApiPair, whose target is unfavWikiLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelUnfollowTopicSuccess(
    private val viewModel: BehaviorViewModel,
    private val tid: String
) : (ApiModel<Any>) -> Unit {

    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, tid), viewModel.unfavWikiLiveData)
    }

}
