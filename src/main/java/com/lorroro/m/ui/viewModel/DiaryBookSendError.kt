/*
 * Handles a failed diary book fetch by posting the exception to the view model. It then closes the
 * producer channel with that exception as the cause.
 */
package com.lorroro.m.ui.viewModel

import com.entity.DecorationDiaryBookInfo
import com.lorroro.lib.web.ApiModel

import kotlinx.coroutines.channels.ProducerScope

class DiaryBookSendError(
    private val viewModel: UserCenterViewModel,
    private val scope: ProducerScope<ApiModel<DecorationDiaryBookInfo>>
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
        scope.close(it)
    }
}
