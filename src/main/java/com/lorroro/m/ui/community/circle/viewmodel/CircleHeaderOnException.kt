/*
 * Exception handler for the circle header request that sets followStatus to true, prints the stack
 * trace, then forwards the exception to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

internal class CircleHeaderOnException(private val viewModel: CircleFragmentViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.followStatus.value = true
        it.printStackTrace()
        viewModel.postError(it)
    }
}
