/*
 * Forwards a diary deletion failure to the view model's shared error reporting.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DeleteDiaryErrorCallback(
    private val viewModel: DecorationTaskToolViewModel,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        viewModel.postError(error)
    }
}
