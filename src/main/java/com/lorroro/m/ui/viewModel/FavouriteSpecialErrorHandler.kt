/*
 * Forwards the exception to the model's postError with no other work.
 */
package com.lorroro.m.ui.viewModel

class FavouriteSpecialErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
