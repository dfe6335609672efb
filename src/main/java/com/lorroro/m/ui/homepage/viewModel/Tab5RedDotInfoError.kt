/*
 * Forwards a red-dot request's exception to the view model's postError.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class Tab5RedDotInfoError(
    private val model: HomePageViewModel
) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        model.postError(it)
    }
}
