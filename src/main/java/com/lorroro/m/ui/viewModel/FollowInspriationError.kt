/*
 * Error callback that forwards the exception unchanged to the view model's postError.
 */
package com.lorroro.m.ui.viewModel

class FollowInspriationError internal constructor(private val viewModel: BehaviorViewModel):(Exception)->Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }

}
