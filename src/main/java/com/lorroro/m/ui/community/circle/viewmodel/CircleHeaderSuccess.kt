/*
 * Applies the circle header response only while circleHeadData is still null, so later responses
 * are dropped.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleHeadData
import com.lorroro.lib.web.ApiModel

class CircleHeaderSuccess(private val viewModel: CircleFragmentViewModel) : (ApiModel<CircleHeadData>) -> Unit {
    override fun invoke(p1: ApiModel<CircleHeadData>) {
        if (viewModel.circleHeadData.value == null) {
            viewModel.apply {
                handleApiData(p1, circleHeadData)
                // followStatus is set to true only on that first handled response.
                followStatus.value = true
            }
        }
    }
}
