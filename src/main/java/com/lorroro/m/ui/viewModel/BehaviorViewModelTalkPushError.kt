/*
 * Error callback that forwards every exception it receives to the view model's postError.
 */
package com.lorroro.m.ui.viewModel

internal class BehaviorViewModelTalkPushError(
    private val viewModel: BehaviorViewModel
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        viewModel.postError(e)
    }

}
