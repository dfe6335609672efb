/*
 * Uploads the picture held in the Ref, passing the caller's index i and the picture's current
 * filePath. element must be non-null, or the !! throws.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel
import kotlin.jvm.internal.Ref

internal fun uploadPicNewCallbackCoroutine(uploadPicInfo: Ref.ObjectRef<UploadPicInfo?>, i: Int): ApiModel<UploadImgInfo> {
    return UploadService.uploadPicture(uploadPicInfo.element!!, i, uploadPicInfo.element!!.filePath)
}
