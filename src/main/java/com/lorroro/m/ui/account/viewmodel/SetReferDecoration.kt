/*
 * Sends is_refer_decoration as a one-field update, ignores the returned success flag and shows no
 * loading state.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.HZUserInfo

private class SetReferDecoration(
    private val isReferDecoration: String,
    private val model: SettingUserInfoViewModel
) {
    suspend fun run() {
        val userInfo = HZUserInfo()
        userInfo.is_refer_decoration = isReferDecoration
        model.callUpdateUserInfo(userInfo)
    }
}
