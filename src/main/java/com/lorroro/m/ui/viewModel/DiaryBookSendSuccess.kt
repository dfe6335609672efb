/*
 * Handles a successful diary book fetch by offering the result to the channel without suspending.
 * It then closes the channel, so the flow ends after one value.
 */
package com.lorroro.m.ui.viewModel

import com.entity.DecorationDiaryBookInfo
import com.lorroro.lib.web.ApiModel

import kotlinx.coroutines.channels.ProducerScope

class DiaryBookSendSuccess(private val scope: ProducerScope<ApiModel<DecorationDiaryBookInfo>>) :
    (ApiModel<DecorationDiaryBookInfo>) -> Unit {
    override fun invoke(it: ApiModel<DecorationDiaryBookInfo>) {
        scope.trySend(it)
        scope.close()
    }
}
