/*
 * Receives a video config response, stamps the video file name and cover picture id onto its data,
 * and posts that same data object to the view model's videoConfig.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadVideoConfig
import com.lorroro.lib.web.ApiModel

internal class VideoConfigSuccessCallback(
    private val videoFileName: String,
    private val coverPicId: String,
    private val viewModel: UploadViewModel
) : Function1<ApiModel<UploadVideoConfig>, Unit> {
    override fun invoke(result: ApiModel<UploadVideoConfig>) {
        result.data.apply {
            path = videoFileName
            coverId = coverPicId
        }
        viewModel.videoConfig.postValue(result.data)
    }

}
