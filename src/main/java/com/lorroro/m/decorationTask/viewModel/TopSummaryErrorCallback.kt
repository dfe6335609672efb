/*
 * Handles a failed top summary request by printing the trace, reporting the error to the view
 * model and closing the producer with that error.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import kotlinx.coroutines.channels.ProducerScope

internal class TopSummaryErrorCallback(
    private val viewModel: DecorationTaskToolViewModel,
    private val scope: ProducerScope<ApiModel<DecorationTopSummary>>,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        error.printStackTrace()

        viewModel.postError(error)
        scope.close(error)
    }
}
