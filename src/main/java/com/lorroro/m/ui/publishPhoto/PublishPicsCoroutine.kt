/*
 * Posts the given UploadInfoData as a success on the view model's image-upload LiveData when
 * invoked.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadInfoData

internal class PublishPicsCoroutine(
    private val viewModel: UploadViewModel,
    private val callBackPics: UploadInfoData) {

    operator fun invoke() {
        viewModel.getImUploadLiveData().postSuccess(callBackPics)
    }
}
