/*
 * Completion handler for the circle header request: passes the response to handleApiData with
 * circleHeadData as the target, then sets followStatus to true.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleHeadData
import com.lorroro.lib.web.ApiModel

internal class CircleHeaderOnComplete(private val viewModel: CircleFragmentViewModel) : (ApiModel<CircleHeadData>) -> Unit {
    override fun invoke(it: ApiModel<CircleHeadData>) {
        viewModel.handleApiData(it, viewModel.circleHeadData)
        viewModel.followStatus.value = true
    }
}
