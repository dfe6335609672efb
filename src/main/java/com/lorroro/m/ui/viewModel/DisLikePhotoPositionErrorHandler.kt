/*
 * Hands an exception to the model's postError; it holds no position or id.
 */
package com.lorroro.m.ui.viewModel

class DisLikePhotoPositionErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
