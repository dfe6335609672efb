/*
 * Updates one profile-related field of the user, chosen by pair.second: 0 for profile text, 1 for
 * company address, 2 for honor. Cases 1 and 2 return before loading starts when the value is
 * unchanged.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.HZUserInfo

private class SetProfile(
    private val pair: Pair<String, Int>,
    private val model: SettingUserInfoViewModel) {

    suspend fun run() {
        val profile = pair.first

        val userInfo = HZUserInfo()
        val type = pair.second

        when (type) {
            // profile text
            0 -> {
                if (profile != model.userInfo?.profile) {
                    // The field depends on userInfo.type: "2" writes designer_profile, "1" writes
                    // brand_profile, and anything else, including a null userInfo, writes profile.
                    if (model.userInfo?.type == "2") {
                        userInfo.designer_profile = profile
                    } else if (model.userInfo?.type == "1") {
                        userInfo.brand_profile = profile
                    } else {
                        userInfo.profile = profile
                    }
                }
            }

            // company address
            1 -> {
                if (profile == model.userInfo?.company_address) {
                    return
                }
                userInfo.company_address = profile
            }

            // honor
            2 -> {
                if (profile == model.userInfo?.honor) {
                    return
                }
                userInfo.honor = profile
            }
        }
        // Loading is raised only after the checks, so an early return never leaves it stuck on
        // true.
        model.loading.postValue(true)

        if (model.callUpdateUserInfo(userInfo)) {
            // On success this posts the model's userInfo on userInfoLive.
            model.userInfoLive.postValue(model.userInfo)
        }
        model.loading.postValue(false)
    }
}
