/*
 * Sends one picture and its batch index to the upload service using its current filePath, and
 * returns the response.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.publishPhoto.UploadService

fun UploadViewModel.uploadPicCallback(picFileInfo: UploadPicInfo, index: Int): ApiModel<UploadImgInfo> {
    return UploadService.uploadPicture(picFileInfo, index, picFileInfo.filePath)
}
