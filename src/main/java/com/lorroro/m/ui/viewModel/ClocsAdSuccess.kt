/*
 * Success callback that pairs the String response with the captured objId and passes it, with
 * talkPushLiveData, to handleApiPair.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class ClocsAdSuccess internal constructor(private val viewModel: BehaviorViewModel,  private val objId:String):(ApiModel<String>)->Unit{

    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it,objId),
            viewModel.talkPushLiveData)
    }
}
