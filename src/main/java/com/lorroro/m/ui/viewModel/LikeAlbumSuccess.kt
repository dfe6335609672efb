/*
 * Success callback that pairs the String response with objId and passes it through handleApiPair
 * to unfollowTopicLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class LikeAlbumSuccess internal constructor(private val viewModel: BehaviorViewModel, private val objId: String):(ApiModel<String>)->Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, objId), viewModel.unfollowTopicLiveData)
    }
}
