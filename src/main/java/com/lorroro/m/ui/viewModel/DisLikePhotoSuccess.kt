/*
 * Success callback that pairs the response with photoId and routes it through handleApiPair to
 * favouriteLiveData, the same LiveData the position variant uses.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class DisLikePhotoSuccess internal constructor(private val viewModel: BehaviorViewModel, private val photoId: String):(ApiModel<String>)->Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, photoId),
            viewModel.favouriteLiveData)
    }
}
