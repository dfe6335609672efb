/*
 * Prints the stack trace of a manager-info exception, then posts the exception to the view model's
 * error state.
 */
package com.lorroro.m.ui.viewModel

class ManagerInfoError(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        exception.printStackTrace()
        viewModel.postErrorTo(exception, viewModel.error)
    }
}
