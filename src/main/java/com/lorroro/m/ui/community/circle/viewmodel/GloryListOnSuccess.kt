/*
 * Success handler for the glory list request: each response gets a new GloryListUpdate, which
 * handleApiSuccess uses as its follow-up step.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleGloryList
import com.lorroro.lib.web.ApiModel

/**
 * handleApiSuccess hands the list, possibly null, to GloryListUpdate.
 */
internal class GloryListOnSuccess(private val viewModel: CircleFragmentViewModel) : (ApiModel<CircleGloryList>) -> Unit {
    override fun invoke(it: ApiModel<CircleGloryList>) {
        viewModel.handleApiSuccess(it, GloryListUpdate(viewModel))
    }
}
