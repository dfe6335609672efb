/*
 * Always prints the stack trace first, then reports the exception to the error target only if
 * homePageBlocks is still null.
 */
package com.lorroro.m.ui.viewModel

internal class HomePageBlockException constructor(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        it.printStackTrace()
        if (viewModel.homePageBlocks.value == null) {
            viewModel.postErrorTo(it, viewModel.error)
        }
    }
}
