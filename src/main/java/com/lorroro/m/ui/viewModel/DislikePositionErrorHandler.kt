/*
 * Hands a failure to postError on the captured model, without any position.
 */
package com.lorroro.m.ui.viewModel

class DislikePositionErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
