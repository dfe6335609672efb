/*
 * Sends a failure on to postError on the model it captured.
 */
package com.lorroro.m.ui.viewModel

class FavWikiErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
