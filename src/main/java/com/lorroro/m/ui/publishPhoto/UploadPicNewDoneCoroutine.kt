/*
 * Posts the whole UploadInfoData held by callBackPics to errorEvent for observers.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadInfoData
import kotlin.jvm.internal.Ref

internal fun uploadPicNewDoneCoroutine(viewModel: UploadViewModel, callBackPics: Ref.ObjectRef<UploadInfoData>) {
    viewModel.errorEvent.postValue(callBackPics.element)
}
