/*
 * Reports a user-tag exception through the view model's general postError path.
 */
package com.lorroro.m.ui.viewModel

class UserTagError(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
