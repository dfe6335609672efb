/*
 * Uploads one picture on the calling thread and reports it through videoUploadLiveData. Codes -2
 * and -1 report failure with a message; any other code reports success with the returned data in
 * uploadImgInfoSingle.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.lorroro.m.ui.publishPhoto.UploadService

internal fun uploadSingePic(uploadPicInfo: UploadPicInfo, 
    model: UploadViewModel, 
    callBackPics: UploadInfoData) {
    val basePicInfo = UploadService.uploadPicture(uploadPicInfo, 0, uploadPicInfo.filePath)
    // The local path is copied before the code check, so it is set even on failure.
    basePicInfo.data.filePath = uploadPicInfo.filePath
    if (basePicInfo.code == -2) {
        basePicInfo.code = -2
        model.videoUploadLiveData.showFailureWithValue(callBackPics, Throwable(), "图片不存在或格式错误")
    } else if (basePicInfo.code == -1) {
        basePicInfo.code = -1
        model.videoUploadLiveData.showFailureWithValue(callBackPics, Throwable(), "上传失败")
    } else {
        if (basePicInfo.code == 1) {
            basePicInfo.code = 1
        }
        callBackPics.uploadImgInfoSingle = basePicInfo.data
        model.videoUploadLiveData.showSuccess(callBackPics)
    }
}
