/*
 * Forwards an exception to the model's postError, adding no identifying id.
 */
package com.lorroro.m.ui.viewModel

class ClocsAdErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
