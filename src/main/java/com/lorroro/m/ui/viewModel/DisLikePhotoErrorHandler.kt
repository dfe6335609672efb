/*
 * Passes any exception it receives straight on to the model's postError.
 */
package com.lorroro.m.ui.viewModel

class DisLikePhotoErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
