/*
 * Success callback that pairs the response with the captured position as a string and hands the
 * pair to handleApiPair, targeting favWikiLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelLikePhotoAtPositionSuccess(
    private val viewModel: BehaviorViewModel,
    private val position: Int
) : (ApiModel<String>) -> Unit {

    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, position.toString()), viewModel.favWikiLiveData)
    }

}
