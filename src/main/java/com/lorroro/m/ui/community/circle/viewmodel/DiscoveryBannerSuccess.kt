/*
 * Writes the discovery banner entity to carouselBanner, the holder the carousel banner success
 * also writes, so whichever arrives last wins.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleCarouselBannerEntity

class DiscoveryBannerSuccess(
    private val viewModel: CircleFragmentViewModel
) : (CircleCarouselBannerEntity?) -> Unit {


    override fun invoke(entity: CircleCarouselBannerEntity?) {
        viewModel.carouselBanner.value = entity
    }
}
