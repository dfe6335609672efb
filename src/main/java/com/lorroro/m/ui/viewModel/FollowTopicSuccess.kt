/*
 * Success callback that pairs the ApiModel<Any> response with tid and sends it to
 * followInspriationLiveData, shared with FollowInspriationSuccess.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class FollowTopicSuccess internal constructor(private val viewModel: BehaviorViewModel, private val tid: String): (ApiModel<Any>) -> Unit {
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, tid),
            viewModel.followInspriationLiveData)
    }
}
