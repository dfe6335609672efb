/*
 * Error callback that hands each exception to the view model's postErrorTo, targeting
 * summaryError.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DecorationBasicInfoError(private val viewModel: DecorationTaskToolViewModel) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.summaryError)
    }
}
