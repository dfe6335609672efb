/*
 * Writes the banner entity, which may be null, to carouselBanner, replacing whatever value it
 * held.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleCarouselBannerEntity

class CarouselBannerSuccess(
    private val viewModel: CircleFragmentViewModel
) : (CircleCarouselBannerEntity?) -> Unit {


    override fun invoke(entity: CircleCarouselBannerEntity?) {
        viewModel.carouselBanner.value = entity
    }
}
