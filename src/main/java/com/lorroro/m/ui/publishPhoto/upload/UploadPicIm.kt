/*
 * Uploads a feedback's local image on the IO dispatcher, then posts the feedback to feedbackEvent,
 * or posts null when the code isn't 1.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.FeedbackInfo
import com.lorroro.m.ui.publishPhoto.UploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadPicIm(info: FeedbackInfo, model: UploadViewModel) {
    val picInfo = info.localImageInfo
    val basePicInfo = withContext(Dispatchers.IO) {
        UploadService.uploadPicture(picInfo, 0, picInfo.filePath)
    }
    if (basePicInfo.code == 1) {
        // Keeps the local path on the returned upload data.
        basePicInfo.data.filePath = picInfo.filePath
        info.uploadImgInfo = basePicInfo.data
        model.feedbackEvent.postValue(info)
    } else {
        model.feedbackEvent.postValue(null)
    }
}
