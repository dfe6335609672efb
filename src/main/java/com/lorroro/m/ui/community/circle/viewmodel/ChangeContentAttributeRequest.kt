/*
 * Takes the API response of a content attribute change and passes it to handleApiSuccess, carrying
 * photoId and operateValue into ChangeContentAttributeSuccess so the success step knows which item
 * changed and how.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.lorroro.lib.web.ApiModel

class ChangeContentAttributeRequest(
    private val viewModel: CircleFragmentViewModel,
    private val photoId: String?,
    private val operateValue: String,
) : (ApiModel<String>) -> Unit {

    override fun invoke(p1: ApiModel<String>) {
        viewModel.apply {
            handleApiSuccess(
                data = p1,
                successObs = ChangeContentAttributeSuccess(viewModel, photoId, operateValue)
            )
        }
    }
}
