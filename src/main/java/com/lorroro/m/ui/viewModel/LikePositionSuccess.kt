/*
 * Success callback that keys the response by position, converted with toString, and sends it
 * through handleApiPair to clocsAdLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class LikePositionSuccess internal constructor(private val viewModel: BehaviorViewModel, private val position: Int):(ApiModel<String>)->Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, position.toString()),viewModel.clocsAdLiveData)
    }

}
