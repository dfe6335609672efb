/*
 * Forwards a manager-info result only while the view model holds no user info.
 */
package com.lorroro.m.ui.viewModel

import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel

class ManagerInfoSuccess(private val viewModel: UserCenterViewModel) : (ApiModel<UserManagerInfo>) -> Unit {
    override fun invoke(it: ApiModel<UserManagerInfo>) {
        // If userInfo already has a non-null value, this handler drops the result.
        if (viewModel.userInfo.value == null) {
            viewModel.handleApiModel(it, viewModel.managerInfo)
        }
    }
}
