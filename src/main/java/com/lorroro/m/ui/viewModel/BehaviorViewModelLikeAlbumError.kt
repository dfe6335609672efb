/*
 * Error callback that forwards any exception unchanged to the view model's postError.
 */
package com.lorroro.m.ui.viewModel

internal class BehaviorViewModelLikeAlbumError(
    private val viewModel: BehaviorViewModel
) : (Exception) -> Unit {

    override fun invoke(e: Exception) { viewModel.postError(e) }

}
