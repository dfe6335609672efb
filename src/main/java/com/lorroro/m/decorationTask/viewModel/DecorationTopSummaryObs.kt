package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Loads the top summary, forwards the result to this scope and keeps the channel open until it is closed.
internal suspend fun ProducerScope<ApiModel<DecorationTopSummary>>.topSummaryObs(viewModel: DecorationTaskToolViewModel,
    taskListId: String) {
    // Both handlers get this scope so they can send results to its channel.
    DecorationTaskToolRepositoryFactory()
        .getDecorationTopSummary(taskListId)
        .onSuccess(TopSummarySuccessCallback(this))
        .onError(TopSummaryErrorCallback(viewModel, this))
    // Suspends here until the channel is closed or cancelled; the close block then runs.
    awaitClose(TopSummaryCloseCallback(this))
}
