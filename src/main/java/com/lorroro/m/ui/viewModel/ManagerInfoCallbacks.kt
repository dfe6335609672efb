/*
 * Sets the four outcome handlers of a manager-info request on a callback holder. Each handler
 * works against the same view model: results go to managerInfo, error outcomes are discarded, and
 * exceptions go to the error state.
 */
package com.lorroro.m.ui.viewModel

import app.callback.CallbackHolder
import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel

class ManagerInfoCallbacks(private val viewModel: UserCenterViewModel) : (CallbackHolder<ApiModel<UserManagerInfo>>) -> Unit {
    override fun invoke(callbacksHolder: CallbackHolder<ApiModel<UserManagerInfo>>) {
        callbacksHolder.setOnSuccess(ManagerInfoSuccess(viewModel))
        callbacksHolder.setOnComplete(ManagerInfoFallback(viewModel))
        callbacksHolder.setOnError(ManagerInfoIgnoreError)
        callbacksHolder.setOnException(ManagerInfoError(viewModel))
    }
}
