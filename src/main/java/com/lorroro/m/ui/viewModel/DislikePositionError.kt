/*
 * Error callback that forwards the exception as is to postError.
 */
package com.lorroro.m.ui.viewModel

class DislikePositionError internal constructor(private val viewModel: BehaviorViewModel): (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }

}
