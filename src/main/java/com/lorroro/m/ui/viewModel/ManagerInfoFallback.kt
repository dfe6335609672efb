/*
 * Forwards every manager-info result to the view model's managerInfo state, without the user-info
 * check that the success handler makes.
 */
package com.lorroro.m.ui.viewModel

import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel

class ManagerInfoFallback(private val viewModel: UserCenterViewModel) : (ApiModel<UserManagerInfo>) -> Unit {

    override fun invoke(it: ApiModel<UserManagerInfo>) {
        viewModel.handleApiModel(it, viewModel.managerInfo)
    }
}
