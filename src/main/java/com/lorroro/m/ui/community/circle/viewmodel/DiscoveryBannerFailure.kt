/*
 * Forwards an exception from the discovery banner request to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

class DiscoveryBannerFailure(
    private val viewModel: CircleFragmentViewModel
) : (Exception) -> Unit {


    override fun invoke(e: Exception) {
        viewModel.postError(e)
    }
}
