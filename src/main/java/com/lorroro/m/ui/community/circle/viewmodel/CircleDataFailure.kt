/*
 * Forwards an exception from the circle content request to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

class CircleDataFailure(private val viewModel: CircleFragmentViewModel) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        viewModel.postError(p1)
    }
}
