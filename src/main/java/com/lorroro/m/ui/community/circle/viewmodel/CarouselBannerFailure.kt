/*
 * Forwards any exception from the carousel banner request to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

class CarouselBannerFailure(
    private val viewModel: CircleFragmentViewModel
) : (Exception) -> Unit {


    override fun invoke(e: Exception) {
        viewModel.postError(e)
    }
}
