/*
 * Uploads a cover image by forwarding the picture info and compressed path to
 * UploadService.uploadPicture, passing 0 as the middle argument.
 */
package com.lorroro.m.ui.account.viewmodel

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.publishPhoto.UploadService

suspend fun SettingUserInfoViewModel.uploadCoverCallBack(uploadPicInfo: UploadPicInfo? , path : String): ApiModel<UploadImgInfo> {
    return UploadService.uploadPicture(uploadPicInfo, 0, path)
}
