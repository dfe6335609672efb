/*
 * Error handler for the circle header request that sets followStatus to true and does nothing else
 * with the exception.
 */
package com.lorroro.m.ui.community.circle.viewmodel

internal class CircleHeaderOnError(private val viewModel: CircleFragmentViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.followStatus.value = true
    }
}
