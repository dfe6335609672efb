package com.lorroro.m.decorationTask.viewModel

/**
 * Posts task info failures to summaryError through the view model.
 */
internal class DecorationInfoError(private val viewModel:DecorationTaskToolViewModel): Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.summaryError)
    }
}
