/*
 * Forwards every exception it receives to the view model's error target through postErrorTo.
 */
package com.lorroro.m.ui.viewModel

internal class AnchorInfoError constructor(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postErrorTo(it, viewModel.error)
    }
}
