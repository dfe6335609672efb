/*
 * Delegates the avatar upload to the view model's settings repository and returns its Result
 * unchanged.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.UpLoadPhotoEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result

suspend fun SettingUserInfoViewModel.uploadAvatarResult(): Result<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> {
    return getSettingRepository().uploadAvatar()
}
