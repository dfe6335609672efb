/*
 * Forwards a bill deletion failure to the view model's shared error reporting.
 */
package com.lorroro.m.decorationTask.viewModel

internal class DeleteBillErrorCallback(
    private val viewModel: DecorationTaskToolViewModel,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        viewModel.postError(error)
    }
}
