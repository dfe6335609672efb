/*
 * Saves a new birthday through the view model, skipping blank input or an unchanged date, and
 * posts the date as tip text only when the update reports success.
 */
package com.lorroro.m.ui.account.viewmodel

import android.text.TextUtils
import com.entity.HZUserInfo

private class ChooseDate(private val date: String?, private val model: SettingUserInfoViewModel) {

    suspend fun run() {
        if (TextUtils.isEmpty(date)) {
            return
        }

        val user = model.userInfo
        if (date == user?.birthday) {
            return
        }
        model.loading.postValue(true)
        val userInfo = HZUserInfo()
        userInfo.birthday = date
        val update = model.callUpdateUserInfo(userInfo)
        if (update) {
            // The date is not null here, because the isEmpty check above returns on null.
            model.tipText.postValue(date!!)
        }
        model.loading.postValue(false)
    }
}
