/*
 * Error callback that hands each exception to the view model's postErrorTo, targeting groupError.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DecorationNameListError(private val viewModel:DecorationTaskToolViewModel): Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.groupError)
    }
}
