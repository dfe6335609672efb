/*
 * Makes a blocking upload call for one picture at index 0, using its own filePath.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel

internal fun uploadPicImCallbackCoroutine(uploadPicInfo: UploadPicInfo):ApiModel<UploadImgInfo> {
    return UploadService.uploadPicture(uploadPicInfo, 0, uploadPicInfo.filePath)
}
