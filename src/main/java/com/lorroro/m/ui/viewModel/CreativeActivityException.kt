/*
 * Posts the exception to the error target only while creatorBanner is null, then always prints the
 * stack trace.
 */
package com.lorroro.m.ui.viewModel

internal class CreativeActivityException constructor(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        if (viewModel.creatorBanner.value == null) {
            viewModel.postErrorTo(it, viewModel.error)
        }
        it.printStackTrace()
    }
}
