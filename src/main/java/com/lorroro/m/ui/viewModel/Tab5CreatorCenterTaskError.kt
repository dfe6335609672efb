/*
 * Forwards every exception to the view model's error target through postErrorTo, with no
 * condition.
 */
package com.lorroro.m.ui.viewModel

internal class Tab5CreatorCenterTaskError constructor(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postErrorTo(it, viewModel.error)
    }
}
