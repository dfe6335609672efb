/*
 * Applies a user info response to the view model only while its user info is still null. Any
 * response that arrives after that is skipped.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

class UserCenterNetSuccess(private val viewModel: UserCenterViewModel) : (ApiModel<HZUserInfo>) -> Unit {
    override fun invoke(data: ApiModel<HZUserInfo>) {
        if (viewModel.userInfo.value == null) {
            viewModel.handleApiModel(data, viewModel.userInfo)
        }
    }

}
