/*
 * Sends accept_discuss as a one-field update, with no loading state and no check of the returned
 * success flag.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.HZUserInfo

private class SetServerDiscuss(
    private val acceptDiscuss: String,
    private val model: SettingUserInfoViewModel
) {
    suspend fun run() {
        val userInfo = HZUserInfo()
        userInfo.accept_discuss = acceptDiscuss
        model.callUpdateUserInfo(userInfo)
    }
}
