/*
 * Success callback keyed by list position, which is turned into a String before it is paired with
 * the response for favouriteLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class DisLikePhotoPositionSuccess internal constructor(private val viewModel: BehaviorViewModel, private val position: Int):(ApiModel<String>)->Unit{
    override fun invoke(it: ApiModel<String>) {
        // The Int position becomes text with toString, so position 3 is sent as "3".
        viewModel.handleApiPair(Pair(it, position.toString()),
            viewModel.favouriteLiveData)
    }

}
