/*
 * Success callback that pairs the response with the captured photoId and hands the pair to
 * handleApiPair, with favWikiLiveData as the target.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

internal class BehaviorViewModelLikePhotoSuccess(
    private val viewModel: BehaviorViewModel,
    private val photoId: String
) : (ApiModel<String>) -> Unit {

    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiPair(Pair(it, photoId), viewModel.favWikiLiveData)
    }

}
