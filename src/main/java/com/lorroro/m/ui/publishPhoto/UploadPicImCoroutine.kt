/*
 * Uploads the picture attached to a feedback item on another dispatcher and posts the outcome to
 * feedbackEvent. On reply code 1, the feedback carries the returned UploadImgInfo with the local
 * filePath copied in. Any other code posts null.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.FeedbackInfo
import com.entity.UploadImgInfo
import kotlinx.coroutines.Dispatchers

internal suspend fun uploadPicImCoroutine(feedbackInfo: FeedbackInfo, viewModel: UploadViewModel) {
    val uploadPicInfo = feedbackInfo.localImageInfo
    val responseUploadInfo = kotlinx.coroutines.withContext(Dispatchers.c()) {
        uploadPicImCallbackCoroutine(uploadPicInfo)
    }
    if (responseUploadInfo.code == 1) {
        val uploadImgInfo = responseUploadInfo.data as UploadImgInfo
        uploadImgInfo.filePath = uploadPicInfo.filePath
        feedbackInfo.uploadImgInfo = uploadImgInfo
        viewModel.feedbackEvent.postValue(feedbackInfo)
    } else {
        viewModel.feedbackEvent.postValue(null)
    }
}
