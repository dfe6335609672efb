/*
 * Passes each successful Tab5CreatorCenterTask response straight to handleApiModel for
 * tab5CreatorCenterTask. The handler holds nothing but the view model reference.
 */
package com.lorroro.m.ui.viewModel

import com.entity.Tab5CreatorCenterTask
import com.lorroro.lib.web.ApiModel

internal class Tab5CreatorCenterTaskSuccess constructor(private val viewModel: UserCenterViewModel) : (ApiModel<Tab5CreatorCenterTask>) -> Unit {
    override fun invoke(it: ApiModel<Tab5CreatorCenterTask>) {
        viewModel.handleApiModel(it, viewModel.tab5CreatorCenterTask)
    }
}
