/*
 * Sets up a callback holder for the home channel list request. It installs success and complete
 * handlers, a no-op error handler and an exception handler; every handler except the no-op one
 * works on the same view model.
 */
package com.lorroro.m.ui.viewModel

import app.callback.CallbackHolder
import com.entity.HomeChannelList
import com.lorroro.lib.web.ApiModel

class TabFuncAreaCallback(private val viewModel: UserCenterViewModel) : (CallbackHolder<ApiModel<HomeChannelList>>) -> Unit {
    override fun invoke(it: CallbackHolder<ApiModel<HomeChannelList>>) {
        it.setOnSuccess(TabFuncAreaSuccess(viewModel))
        it.setOnComplete(TabFuncAreaComplete(viewModel))
        it.setOnError(TabFuncAreaErrorIgnore)
        it.setOnException(TabFuncAreaErrorHandler(viewModel))
    }

}
