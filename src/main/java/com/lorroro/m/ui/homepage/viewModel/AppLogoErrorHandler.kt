/*
 * Reports a failed logo request to the view model through postError.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class AppLogoErrorHandler(
    private val viewModel: BackStageViewModel
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
