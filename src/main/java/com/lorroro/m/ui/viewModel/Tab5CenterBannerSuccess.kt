/*
 * Hands each successful CreatorCenterBanner response to handleApiModel for tab5CenterBanner, with
 * no check on an existing value.
 */
package com.lorroro.m.ui.viewModel

import com.entity.CreatorCenterBanner
import com.lorroro.lib.web.ApiModel

internal class Tab5CenterBannerSuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<CreatorCenterBanner>) -> Unit {
    override fun invoke(it: ApiModel<CreatorCenterBanner>) {
        viewModel.handleApiModel(it, viewModel.tab5CenterBanner)
    }
}
