/*
 * Passes the discovery banner response to handleApiSuccess with a DiscoveryBannerSuccess callback;
 * it uses the same CircleCarouselBannerEntity type as the carousel banner request.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleCarouselBannerEntity
import com.lorroro.lib.web.ApiModel

class DiscoveryBannerRequest(
    private val viewModel: CircleFragmentViewModel
) : (ApiModel<CircleCarouselBannerEntity>) -> Unit {


    override fun invoke(apiModel: ApiModel<CircleCarouselBannerEntity>) {
        viewModel.apply {
            handleApiSuccess(
                data = apiModel,
                successObs = DiscoveryBannerSuccess(viewModel)
            )
        }
    }
}
