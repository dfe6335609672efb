/*
 * Completion handler that passes every home page block response to handleApiModel for
 * homePageBlocks, with no check on what is already stored there.
 */
package com.lorroro.m.ui.viewModel

import com.entity.NewHomePageBlockEntity
import com.lorroro.lib.web.ApiModel
import java.util.ArrayList

internal class HomePageBlockComplete constructor(private val viewModel: UserCenterViewModel) : (ApiModel<ArrayList<NewHomePageBlockEntity>>) -> Unit {
    override fun invoke(it: ApiModel<ArrayList<NewHomePageBlockEntity>>) {
        viewModel.handleApiModel(it, viewModel.homePageBlocks)
    }
}
