/*
 * Delivers the single top summary response to the producer, then closes it normally so the flow
 * completes after that one value.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import kotlinx.coroutines.channels.ProducerScope

internal class TopSummarySuccessCallback(
    private val scope: ProducerScope<ApiModel<DecorationTopSummary>>,
) : (ApiModel<DecorationTopSummary>) -> Unit {
    override fun invoke(data: ApiModel<DecorationTopSummary>) {
        scope.trySend(data)
        scope.close()
    }
}
