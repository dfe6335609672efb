/*
 * Posts a user-info exception to the view model's error state, without logging it first.
 */
package com.lorroro.m.ui.viewModel

class UserInfoError(private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postErrorTo(it, viewModel.error)
    }
}
