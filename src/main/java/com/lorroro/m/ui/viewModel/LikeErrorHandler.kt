package com.lorroro.m.ui.viewModel

/**
 * The failure reaches postError alone, with no object id.
 */
class LikeErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
