/*
 * Uploads the file at the given path through UploadService.uploadFile and returns the raw API
 * response.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.UploadImgInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.publishPhoto.UploadService

suspend fun SettingUserInfoViewModel.uploadAvatarCallBack(path: String): ApiModel<UploadImgInfo> {
    return UploadService.uploadFile(path)
}
