/*
 * Success callback for an ApiModel<Any> response; it pairs the response with goodsId and passes it
 * on with unfavWikiLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

class FavWikiSuccess internal constructor(private val viewModel: BehaviorViewModel, private val goodsId: String):(ApiModel<Any>)->Unit{
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(it, goodsId),
            viewModel.unfavWikiLiveData)
    }

}
