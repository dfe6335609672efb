/*
 * Pairs the reply with the position as text, so 3 becomes "3", and passes it to handleKotlinPair
 * with getStringResultK.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel

class DisLikePhotoPositionSuccessHandler(
    private val model: BehaviorSuspendViewModel,
    private val position: Int
) : Function1<ApiModel<String>, Unit> {
    override fun invoke(p1: ApiModel<String>) {
        model.handleKotlinPair(p1 to position.toString(), model.getStringResultK())
    }
}
