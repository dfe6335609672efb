package com.lorroro.m.ui.viewModel

import com.entity.HomeChannelList
import com.lorroro.lib.web.ApiModel

/**
 * TabFuncAreaComplete writes homeChannelList without this check, so only this handler leaves
 * existing data alone.
 */
internal class TabFuncAreaSuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<HomeChannelList>) -> Unit {
    override fun invoke(it: ApiModel<HomeChannelList>) {
        // Only fills the channel list when nothing has been loaded yet
        if (viewModel.homeChannelList.value == null) {
            viewModel.handleApiModel(it, viewModel.homeChannelList)
        }
    }
}
