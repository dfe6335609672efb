/*
 * Response handler for shielding a circle; it keeps the circle id and gives handleApiSuccess a
 * ShieldCircleSuccess bound to that id.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.lorroro.lib.web.ApiModel

internal class ShieldCircleCallback(private val viewModel: CircleFragmentViewModel, private val circleId: String) : (ApiModel<String>) -> Unit {
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleApiSuccess(it, ShieldCircleSuccess(viewModel, circleId))
    }
}
