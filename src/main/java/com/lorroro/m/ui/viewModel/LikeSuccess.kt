/*
 * Success callback that pairs the response with one id and sends it through handleApiPair to
 * clocsAdLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.text.TextUtils
import android.util.Pair
import com.lorroro.lib.web.ApiModel

class LikeSuccess internal constructor(private val viewModel: BehaviorViewModel, private val commentId: String, private val objId: String):(ApiModel<String>)->Unit{
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it,
        if(TextUtils.isEmpty(commentId)){
            objId
        } else commentId), viewModel.clocsAdLiveData)
    }
}
