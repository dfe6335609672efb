/*
 * Success callback that keys the response by position, converted with toString so 5 becomes "5",
 * and sends it to disFavouriteLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class DislikePositionSuccess internal constructor(private val viewModel: BehaviorViewModel, private val position: Int):(ApiModel<String>)->Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, position.toString()),viewModel.disFavouriteLiveData)
    }

}
