/*
 * When invoked, passes the stored UploadPicInfo to the view model's compressPic.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadPicInfo

internal class SaveUploadPicCoroutine(
    private val viewModel: UploadViewModel,
    private val uploadPicInfo: UploadPicInfo) {
    operator fun invoke() {
        viewModel.compressPic(uploadPicInfo)
    }
}
