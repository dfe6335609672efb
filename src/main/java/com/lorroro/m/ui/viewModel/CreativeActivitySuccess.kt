package com.lorroro.m.ui.viewModel

import com.entity.CreatorBannerEntity
import com.lorroro.lib.web.ApiModel

/**
 * CreativeActivityComplete writes the same field without a guard, so only this handler leaves an
 * existing banner untouched.
 */
internal class CreativeActivitySuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<CreatorBannerEntity>) -> Unit {
    override fun invoke(it: ApiModel<CreatorBannerEntity>) {
        // Only fills the banner when nothing has been loaded yet
        if (viewModel.creatorBanner.value == null) {
            viewModel.handleApiModel(it, viewModel.creatorBanner)
        }
    }
}
