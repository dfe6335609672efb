/*
 * Error callback that hands any failure to the view model's postError.
 */
package com.lorroro.m.ui.viewModel

class DislikeError internal constructor(private val viewModel: BehaviorViewModel) :(Exception)->Unit{
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
