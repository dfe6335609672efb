/*
 * Flow collector that casts each emitted value to a user info response. It passes that response to
 * handleApiModel with the view model's user info field.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector<T>(private val viewModel: UserCenterViewModel) : FlowCollector<T> {
    suspend fun resultProcess(it: ApiModel<HZUserInfo>) {
        viewModel.handleApiModel(it, viewModel.userInfo)
    }

    override suspend fun emit(it: T) {
        resultProcess(it as ApiModel<HZUserInfo>)
    }

}
