/*
 * Error callback that passes each exception unchanged to the held view model's postError.
 */
package com.lorroro.m.ui.viewModel

internal class BehaviorViewModelLikePhotoAtPositionError(
    private val viewModel: BehaviorViewModel
) : (Exception) -> Unit {

    override fun invoke(e: Exception) { viewModel.postError(e) }

}
