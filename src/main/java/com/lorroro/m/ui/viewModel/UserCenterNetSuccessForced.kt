/*
 * Applies every user info response, unlike UserCenterNetSuccess, which skips responses once user
 * info is set.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

class UserCenterNetSuccessForced(private val viewModel: UserCenterViewModel) : (ApiModel<HZUserInfo>) -> Unit {
    override fun invoke(data: ApiModel<HZUserInfo>) {
        viewModel.handleApiModel(data, viewModel.userInfo)
    }

}
