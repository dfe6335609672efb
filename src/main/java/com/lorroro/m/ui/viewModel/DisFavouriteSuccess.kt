/*
 * Success callback that pairs the response with objId in an android.util.Pair and sends it through
 * handleApiPair with dislikeLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class DisFavouriteSuccess internal constructor(private val viewModel: BehaviorViewModel, private val objId: String):(ApiModel<String>)->Unit{
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, objId),
            viewModel.dislikeLiveData)
    }

}
