/*
 * Uploads pictures one after another, compressing and uploading each on the IO dispatcher, and
 * gathers every response's data into callBackPics. A -2 or -1 code posts a failure and stops the
 * loop. The final flag then goes to notifyUploadSuccess in a new child coroutine.
 */
package com.lorroro.m.ui.publishPhoto.upload

import android.text.TextUtils
import com.entity.PicEntity
import com.entity.UploadInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.uploadPicBatch(
    model: UploadViewModel,
    picEntityList: List<PicEntity>,
    callBackPics: UploadInfoData,
    uploadSuccess: Boolean
) {
    var indexPic = 0
    var success = uploadSuccess
    for (picEntity in picEntityList) {
        // The zero-based list position, sent along with the upload.
        val index = indexPic++

        val picInfo = picEntity.picFileInfo
        // Compression replaces filePath, so the upload below sends the compressed file.
        picInfo.filePath = withContext(Dispatchers.IO) { model.compressUploadPic(picInfo) }

        val response = withContext(Dispatchers.IO) { model.uploadPicCallback(picInfo, index) }
        val uploadImgInfo = response.data
        uploadImgInfo.filePath = picInfo.filePath
        // The data is added before the code is checked, so pictures that failed also appear in
        // callBackPics.
        callBackPics.uploadImgInfos.add(uploadImgInfo)
        // the batch stops at the first failed picture
        when (response.code) {
            -2 -> {
                val downloadMsg = "图片不存在或格式错误"
                response.msg = downloadMsg
                response.code = -2
                success = false
                model.singlePicLiveData.showFailureWithValue(callBackPics, Throwable(), downloadMsg)
                break
            }
            -1 -> {
                val loadFailMsg = "上传失败"
                response.msg = loadFailMsg
                response.code = -1
                success = false
                if (!TextUtils.isEmpty(loadFailMsg))
                    model.singlePicLiveData.showFailureWithValue(callBackPics, Throwable(), response.msg)
                else
                    model.singlePicLiveData.showFailureWithValue(callBackPics, Throwable(), loadFailMsg)
                break
            }
            // Any other code leaves success as the previous picture or uploadSuccess set it.
            1 -> {
                response.code = 1
                success = true
            }
        }
    }
    launch {
        model.notifyUploadSuccess(success, callBackPics)
    }
}
