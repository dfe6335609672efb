/*
 * Submits the designer phone, WeChat number, reply text and reply switch state in one update, with
 * no unchanged-value check and no loading state.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.HZUserInfo

private class SubmitDesignerContact(
    private val mobile: String,
    private val weChat: String,
    private val content: String,
    private val switchState: String,
    private val model: SettingUserInfoViewModel
) {

    suspend fun run() {
        val userInfo = HZUserInfo().also {
            it.designer_phone = mobile
            it.designer_wx_number = weChat
            it.reply_info = content
            it.reply_switch_status = switchState
        }

        if (model.callUpdateUserInfo(userInfo)) {
            model.referSuccess.value = true
            // On any successful update referSuccess becomes true, but saveSuccess is true only
            // when switchState is "1", for example false for "0".
            model.saveSuccess.value = switchState == "1"
        }
    }

}
