/*
 * Posts the collected batch data as a success only when the flag is true.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadInfoData

fun UploadViewModel.notifyUploadSuccess(uploadSuccess: Boolean, callBackPics: UploadInfoData) {
    if (uploadSuccess) {
        singlePicLiveData.showSuccess(callBackPics)
    }
}
