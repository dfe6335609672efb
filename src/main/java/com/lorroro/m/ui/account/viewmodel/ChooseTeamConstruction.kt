/*
 * Saves a new org_scope value through the view model, skipping blank input or a value equal to the
 * stored one, and shows loading around the update call.
 */
package com.lorroro.m.ui.account.viewmodel

import android.text.TextUtils
import com.entity.HZUserInfo

private class ChooseTeamConstruction(
    private val construction: String?,
    private val model: SettingUserInfoViewModel) {

    suspend fun run() {
        if (TextUtils.isEmpty(construction)) {
            return
        }
        val user = model.userInfo
        if (construction == user?.org_scope) {
            return
        }

        model.loading.postValue(true)
        val userInfo = HZUserInfo()
        userInfo.org_scope = construction
        // On success this republishes model.userInfo on designerInfoLive, the same live data that
        // ChooseConstruction posts to.
        if (model.callUpdateUserInfo(userInfo)) {
            model.designerInfoLive.postValue(model.userInfo)
        }
        model.loading.postValue(false)
    }
}
