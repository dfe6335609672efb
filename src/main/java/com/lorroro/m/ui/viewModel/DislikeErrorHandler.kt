/*
 * Relays an exception to the model's postError and does nothing else.
 */
package com.lorroro.m.ui.viewModel

class DislikeErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
