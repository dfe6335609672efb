/*
 * Ignores the string result and publishes the stored position through integerState; a handler made
 * with position 3 sets 3.
 */
package com.lorroro.m.ui.community.circle.viewmodel

internal class HideCardItemSuccess(
        private val viewModel: CircleFragmentViewModel,
        private val position: Int
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.integerState.value = position
    }
}
