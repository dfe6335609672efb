/*
 * Ignores the string result and publishes the stored circleId through statusText, so observers
 * learn which circle was shielded.
 */
package com.lorroro.m.ui.community.circle.viewmodel

internal class ShieldCircleSuccess(private val viewModel: CircleFragmentViewModel, private val circleId: String) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.statusText.value = circleId
    }
}
