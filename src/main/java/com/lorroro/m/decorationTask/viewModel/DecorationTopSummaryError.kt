/*
 * Error callback that passes each exception to postError, which names no target LiveData.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DecorationTopSummaryError(private val viewModel: DecorationTaskToolViewModel
): Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postError(error)
    }
}
