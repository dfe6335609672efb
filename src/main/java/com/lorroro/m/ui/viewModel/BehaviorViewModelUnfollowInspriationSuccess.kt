/*
 * Success callback that pairs the response with the captured ideabookId and passes the pair to
 * handleApiPair, targeting unfavWikiLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelUnfollowInspriationSuccess(
    private val viewModel: BehaviorViewModel,
    private val ideabookId: String
) : (ApiModel<Any>) -> Unit {

    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, ideabookId), viewModel.unfavWikiLiveData)
    }

}
