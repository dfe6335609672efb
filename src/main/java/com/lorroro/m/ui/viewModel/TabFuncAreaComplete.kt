/*
 * Completion handler that always passes the HomeChannelList response to handleApiModel for
 * homeChannelList, with no check on a stored value.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HomeChannelList
import com.lorroro.lib.web.ApiModel

internal class TabFuncAreaComplete constructor(private val viewModel: UserCenterViewModel) : (ApiModel<HomeChannelList>) -> Unit {
    override fun invoke(it: ApiModel<HomeChannelList>) {
        viewModel.handleApiModel(it, viewModel.homeChannelList)
    }
}
