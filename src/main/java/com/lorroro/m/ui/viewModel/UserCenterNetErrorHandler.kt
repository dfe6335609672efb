/*
 * Prints the exception's stack trace, then posts the exception to the view model's error field.
 */
package com.lorroro.m.ui.viewModel

class UserCenterNetErrorHandler(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        it.printStackTrace()
        viewModel.postErrorTo(it, viewModel.error)
    }

}
