/*
 * Success handler that uses the same CommunityHead response type as the community head handler but
 * targets communityTipHead instead.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CommunityHead
import com.lorroro.lib.web.ApiModel

internal class CommunityTipsOnSuccess(private val viewModel: CircleFragmentViewModel) : (ApiModel<CommunityHead>) -> Unit {
    override fun invoke(it: ApiModel<CommunityHead>) {
        viewModel.handleApiData(it, viewModel.communityTipHead)
    }
}
