/*
 * Sends each successful CreatorCenterBanner response to handleApiModel for tab5TopLeftIcon, the
 * same response type Tab5CenterBannerSuccess handles.
 */
package com.lorroro.m.ui.viewModel

import com.entity.CreatorCenterBanner
import com.lorroro.lib.web.ApiModel

internal class Tab5TopLeftIconSuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<CreatorCenterBanner>) -> Unit {
    override fun invoke(it: ApiModel<CreatorCenterBanner>) {
        viewModel.handleApiModel(it, viewModel.tab5TopLeftIcon)
    }
}
