/*
 * Uploads the picture at uploadPicInfo.filePath through UploadService with the stored index, and
 * returns the resulting ApiModel directly to the caller.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel

internal class UploadPicCallbackCoroutine(
    private val uploadPicInfo: UploadPicInfo,
    private val index: Int) {

    operator fun invoke(): ApiModel<UploadImgInfo> {
        return UploadService.uploadPicture(
            uploadPicInfo, index,  uploadPicInfo.filePath)
    }

}
