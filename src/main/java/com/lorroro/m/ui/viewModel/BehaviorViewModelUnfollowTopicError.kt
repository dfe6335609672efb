/*
 * Error callback that forwards each exception to the view model's postError unchanged.
 */
package com.lorroro.m.ui.viewModel

internal class BehaviorViewModelUnfollowTopicError(
    private val viewModel: BehaviorViewModel
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        viewModel.postError(e)
    }

}
