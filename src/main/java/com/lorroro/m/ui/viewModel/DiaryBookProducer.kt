/*
 * Producer body that fetches one user's diary book from the view model's repository.
 * DiaryBookSendSuccess handles a successful fetch and DiaryBookSendError handles a failed one;
 * each of them closes the channel.
 */
package com.lorroro.m.ui.viewModel

import com.entity.DecorationDiaryBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DiaryBookProducer(private val viewModel: UserCenterViewModel, private val uid: String) :
    suspend ProducerScope<ApiModel<DecorationDiaryBookInfo>>.() -> Unit {
    override suspend fun invoke(flow: ProducerScope<ApiModel<DecorationDiaryBookInfo>>) {
        val msg = viewModel.repositoryOf().getUserDiaryBook(uid)
        msg.onSuccess(DiaryBookSendSuccess(flow))
            .onError(DiaryBookSendError(viewModel, flow))
        // Suspends until one of those callbacks closes the channel, then logs the close.
        flow.awaitClose(DiaryBookChannelClose(flow))
    }
}
