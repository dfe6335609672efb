/*
 * Response handler for hiding a card; it keeps the card position and gives handleApiSuccess a
 * HideCardItemSuccess bound to that position.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.lorroro.lib.web.ApiModel

internal class HideCardItemCallback(
        private val viewModel: CircleFragmentViewModel,
        private val position: Int
) : (ApiModel<String>) -> Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiSuccess(it, HideCardItemSuccess(viewModel, position))
    }
}
