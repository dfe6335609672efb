/*
 * Uploads one picture on another dispatcher and turns the reply into a new UploadInfoData. That
 * result is posted to uploadSuccessEvent for codes 1, -1 and -2 alike, so observers must read its
 * code to tell success from failure.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import kotlinx.coroutines.Dispatchers

internal suspend fun uploadPicInfoCoroutine(uploadPicInfo: UploadPicInfo, viewModel: UploadViewModel) {
    val uploadInfoData = UploadInfoData()
    val responseUploadInfo = kotlinx.coroutines.withContext(Dispatchers.c()) {
        uploadPicInfoCallbackCoroutine(uploadPicInfo)
    }
    // Any other code posts nothing, so observers get no event for that picture.
    when (responseUploadInfo.code) {
        1 -> {
            uploadInfoData.code = 1
            uploadInfoData.uploadImgInfoSingle = responseUploadInfo.data as UploadImgInfo
            // The local path is written onto the returned object, so the posted entry names the
            // file that was sent.
            uploadInfoData.uploadImgInfoSingle.filePath = uploadPicInfo.filePath
            viewModel.uploadSuccessEvent.postValue(uploadInfoData)
        }
        -1 -> {
            uploadInfoData.code = -1
            uploadInfoData.msg = "上传失败"
            // A blank UploadImgInfo is set on failure, so uploadImgInfoSingle still exists and
            // carries the local filePath.
            uploadInfoData.uploadImgInfoSingle = UploadImgInfo()
            uploadInfoData.uploadImgInfoSingle.filePath = uploadPicInfo.filePath
            viewModel.uploadSuccessEvent.postValue(uploadInfoData)
        }
        -2 -> {
            uploadInfoData.code = -2
            uploadInfoData.msg = "图片不存在"
            uploadInfoData.uploadImgInfoSingle = UploadImgInfo()
            uploadInfoData.uploadImgInfoSingle.filePath = uploadPicInfo.filePath
            viewModel.uploadSuccessEvent.postValue(uploadInfoData)
        }
    }
}
