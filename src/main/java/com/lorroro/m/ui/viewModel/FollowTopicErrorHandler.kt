/*
 * Hands the exception to the captured model's postError and returns.
 */
package com.lorroro.m.ui.viewModel

class FollowTopicErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
