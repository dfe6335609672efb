/*
 * Success handler that hands the CommunityHead response to handleApiData, naming the communityHead
 * holder as the place the data is written.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CommunityHead
import com.lorroro.lib.web.ApiModel

internal class CommunityHeadOnSuccess(private val viewModel: CircleFragmentViewModel) : (ApiModel<CommunityHead>) -> Unit {
    override fun invoke(it: ApiModel<CommunityHead>) {
        viewModel.handleApiData(it, viewModel.communityHead)
    }
}
