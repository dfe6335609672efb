/*
 * Forwards a failed company address request to the view model's postError.
 */
package com.lorroro.m.ui.account.viewmodel

private class CompanyAddressError(private val model: SettingUserInfoViewModel) {

    fun onError(it: Exception) {
        model.postError(it)
    }
}
