/*
 * Success callback for an ApiModel<Any> response; it pairs the response with ideabookId and passes
 * it on with followInspriationLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class FollowInspriationSuccess internal constructor(private val viewModel: BehaviorViewModel, private val ideabookId: String) :(ApiModel<Any>)->Unit{
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, ideabookId),
            viewModel.followInspriationLiveData)
    }
}
