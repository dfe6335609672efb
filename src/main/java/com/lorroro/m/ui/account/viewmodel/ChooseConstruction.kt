/*
 * Saves a new designer_crew value through the view model. Blank input or a value equal to the
 * stored one is dropped; otherwise loading is shown while the update runs.
 */
package com.lorroro.m.ui.account.viewmodel

import android.text.TextUtils
import com.entity.HZUserInfo

private class ChooseConstruction(
    private val construction: String?,
    private val model: SettingUserInfoViewModel) {

    suspend fun run() {
        if (TextUtils.isEmpty(construction)) {
            return
        }
        val user = model.userInfo
        if (construction == user?.designer_crew) {
            return
        }
        model.loading.postValue(true)
        val userInfo = HZUserInfo()
        userInfo.designer_crew = construction
        if (model.callUpdateUserInfo(userInfo)) {
            // On success this posts the model's own userInfo, not the one-field object built
            // above.
            model.designerInfoLive.postValue(model.userInfo)
        }
        model.loading.postValue(false)
    }
}
