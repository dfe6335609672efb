/*
 * Error callback that hands the failure straight to the view model's postError.
 */
package com.lorroro.m.ui.viewModel

class FollowTopicError internal constructor(private val viewModel: BehaviorViewModel) :(Exception)->Unit{
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }

}
