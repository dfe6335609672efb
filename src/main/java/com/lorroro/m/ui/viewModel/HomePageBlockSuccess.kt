/*
 * Passes a successful block list response to handleApiModel for homePageBlocks, but only on the
 * first load. HomePageBlockComplete applies responses without that guard.
 */
package com.lorroro.m.ui.viewModel

import com.entity.NewHomePageBlockEntity
import com.lorroro.lib.web.ApiModel
import java.util.ArrayList

internal class HomePageBlockSuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<ArrayList<NewHomePageBlockEntity>>) -> Unit {
    override fun invoke(it: ApiModel<ArrayList<NewHomePageBlockEntity>>) {
        // Only fills the blocks when nothing has been loaded yet
        if (viewModel.homePageBlocks.value == null) {
            viewModel.handleApiModel(it, viewModel.homePageBlocks)
        }
    }
}
