/*
 * Passes the circle content list response to handleApiData, with contentList as the holder it
 * targets.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel

class CircleDataRequest(private val viewModel: CircleFragmentViewModel) :
    (ApiModel<ApiList<ContentInfo>>) -> Unit {

    override fun invoke(p1: ApiModel<ApiList<ContentInfo>>) {
        viewModel.apply {
            handleApiData(p1, contentList)
        }
    }
}
