/*
 * Uploads one article cover picture: the file first goes through compressIfNeeded, then
 * UploadService.uploadPicture sends it, both on the IO dispatcher. The response code is copied
 * into a new UploadInfoData. That object then carries a single-image result and is posted on
 * photoUploadEvent.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.lorroro.m.ui.publishPhoto.UploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传文章封面
 */
internal suspend fun UploadViewModel.uploadArticleCover(uploadPicInfo: UploadPicInfo) {
    val uploadInfoData = UploadInfoData()


    // The path returned by compressIfNeeded replaces filePath, so both the upload and the posted
    // result use it.
    uploadPicInfo.filePath = withContext(Dispatchers.IO) {
        compressIfNeeded(uploadPicInfo)
    }
    var apiModel = withContext(Dispatchers.IO) {
        UploadService.uploadPicture(uploadPicInfo, 0, uploadPicInfo.filePath)
    }

    uploadInfoData.code = apiModel.code
    // Only codes 1, -1 and -2 post an event; any other code returns without posting anything.
    when (apiModel.code) {
        1//上传成功
        -> {
            val uploadImgInfo = apiModel.data
            // On success the server's UploadImgInfo is posted, with the local filePath and
            // realPath copied onto it.
            uploadInfoData.uploadImgInfoSingle = uploadImgInfo
            uploadImgInfo.filePath = uploadPicInfo.filePath
            uploadImgInfo.realPath = uploadPicInfo.realPath
            photoUploadEvent.postValue(uploadInfoData)
        }
        -1//上传失败
        -> {
            uploadInfoData.msg = "上传失败"
            // Failure cases build an empty UploadImgInfo that still carries filePath and realPath,
            // so the posted result names the picture.
            val uploadImgInfo = UploadImgInfo()
            uploadInfoData.uploadImgInfoSingle = uploadImgInfo
            uploadImgInfo.filePath = uploadPicInfo.filePath
            uploadImgInfo.realPath = uploadPicInfo.realPath
            photoUploadEvent.postValue(uploadInfoData)
        }
        -2//图片不存在或格式错误
        -> {
            uploadInfoData.msg = "图片不存在或格式错误"
            val uploadImgInfo = UploadImgInfo()
            uploadInfoData.uploadImgInfoSingle = uploadImgInfo
            uploadImgInfo.filePath = uploadPicInfo.filePath
            uploadImgInfo.realPath = uploadPicInfo.realPath
            photoUploadEvent.postValue(uploadInfoData)
        }
    }
}
