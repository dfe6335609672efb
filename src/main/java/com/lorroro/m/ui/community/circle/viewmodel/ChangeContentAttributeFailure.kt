/*
 * Forwards an exception from the content attribute change request to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

class ChangeContentAttributeFailure(private val viewModel: CircleFragmentViewModel) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        viewModel.postError(p1)
    }
}
