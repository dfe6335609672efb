/*
 * Success callback that pairs the response with the captured ids string and passes the pair to
 * handleApiPair, targeting unCollectNotesLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelUnCollectNotesSuccess(
    private val viewModel: BehaviorViewModel,
    private val ids: String
) : (ApiModel<Any>) -> Unit {

    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, ids), viewModel.unCollectNotesLiveData)
    }

}
