/*
 * Pairs the reply with photoId and sends it through handleKotlinPair to getStringResultK, the same
 * stream the position variant uses.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class DisLikePhotoSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val photoId: String
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to photoId, model.getStringResultK())
    }
}
