/*
 * Hides the skeleton and posts the error only while no channel list is loaded. The stack trace is
 * printed every time.
 */
package com.lorroro.m.ui.viewModel

class TabFuncAreaErrorHandler(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        if (viewModel.homeChannelList.value == null) {
            viewModel.showSkeleton.value = false
            viewModel.postErrorTo(it, viewModel.error)
        }
        it.printStackTrace()
    }

}
