/*
 * Receives the raw carousel banner API response and hands it to handleApiSuccess, together with a
 * CarouselBannerSuccess that stores the banner entity.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleCarouselBannerEntity
import com.lorroro.lib.web.ApiModel

class CarouselBannerRequest(
    private val viewModel: CircleFragmentViewModel
) : (ApiModel<CircleCarouselBannerEntity>) -> Unit {


    override fun invoke(apiModel: ApiModel<CircleCarouselBannerEntity>) {
        viewModel.apply {
            handleApiSuccess(
                data = apiModel,
                successObs = CarouselBannerSuccess(viewModel)
            )
        }
    }
}
