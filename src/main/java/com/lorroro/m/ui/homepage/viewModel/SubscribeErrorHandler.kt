package com.lorroro.m.ui.homepage.viewModel

/**
 * Error callback that passes any exception to the view model's postError.
 */
class SubscribeErrorHandler(private val viewModel: BackStageViewModel) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
