/*
 * Error callback sending each exception to postErrorTo, with taskError as its target.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DiaryListError(private val viewModel:DecorationTaskToolViewModel
): Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.taskError)
    }
}
