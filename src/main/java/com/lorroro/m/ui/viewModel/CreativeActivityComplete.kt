/*
 * Completion handler that always passes the creator banner response to handleApiModel for
 * creatorBanner, whatever value is already stored.
 */
package com.lorroro.m.ui.viewModel

import com.entity.CreatorBannerEntity
import com.lorroro.lib.web.ApiModel

internal class CreativeActivityComplete constructor(private val viewModel: UserCenterViewModel) : (ApiModel<CreatorBannerEntity>) -> Unit {
    override fun invoke(it: ApiModel<CreatorBannerEntity>) {
        viewModel.handleApiModel(it, viewModel.creatorBanner)
    }
}
