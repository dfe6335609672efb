/*
 * Relays a failure to postError on the model, carrying no id.
 */
package com.lorroro.m.ui.viewModel

class FollowInspriationErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
