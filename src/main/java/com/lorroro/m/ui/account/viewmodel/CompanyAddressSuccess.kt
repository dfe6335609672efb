/*
 * Publishes the data of a successful company address response on companyAddressLive.
 */
package com.lorroro.m.ui.account.viewmodel

import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress

private class CompanyAddressSuccess(private val model: SettingUserInfoViewModel) {

    fun onSuccess(it: ApiModel<CompanyAddress>) {
        // Assigns value directly instead of calling postValue, unlike the loading updates in the
        // other files.
        model.companyAddressLive.value = it.data
    }
}
