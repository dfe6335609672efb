/*
 * Uploads one picture with index 0 on the IO dispatcher and posts one UploadInfoData carrying the
 * response code to photoUploadEvent. On -2 or -1 it sets a message and a new UploadImgInfo that
 * holds only the local paths. On 1 it reuses the server's data with those paths copied in.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.lorroro.m.ui.publishPhoto.UploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadViewModel.uploadSinglePic(uploadPicInfo: UploadPicInfo) {
    val callBackData = UploadInfoData()

    val apiModel = withContext(Dispatchers.IO) {
        UploadService.uploadPicture(uploadPicInfo, 0, uploadPicInfo.filePath)
    }
    callBackData.code = apiModel.code
    // Codes other than -2, -1 and 1 post nothing, so observers get no event for that upload.
    when (callBackData.code) {
        -2 -> {
            callBackData.msg = "图片不存在或格式错误"
            callBackData.uploadImgInfoSingle = UploadImgInfo().apply {
                filePath = uploadPicInfo.filePath
                realPath = uploadPicInfo.realPath
            }
            photoUploadEvent.postValue(callBackData)
        }
        -1 -> {
            callBackData.msg = "上传失败"
            callBackData.uploadImgInfoSingle = UploadImgInfo().apply {
                filePath = uploadPicInfo.filePath
                realPath = uploadPicInfo.realPath
            }
            photoUploadEvent.postValue(callBackData)
        }
        1 -> {
            callBackData.uploadImgInfoSingle = apiModel.data.apply {
                filePath = uploadPicInfo.filePath
                realPath = uploadPicInfo.realPath
            }
            photoUploadEvent.postValue(callBackData)
        }
    }
}
