/*
 * Holds the shared publish-flow state (step, state code, parameters and upload result) as
 * LiveData. The setters use postValue, so they can be called from any thread, and when several
 * values are posted before the main thread runs, observers get only the last one.
 */
package com.lorroro.m.ui.publishPhoto.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.UploadInfoData
import com.lorroro.m.ui.publish.note.EntryParams as PublishOptions
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class PublishMainViewModel(application: Application) : BaseAndroidViewModel(application) {
    val stepLiveData = MutableLiveData<Int>()
    val stateLiveData = MutableLiveData<Int>()

    val paramsLiveData = MutableLiveData<PublishOptions>()
    val pendingParamsLiveData = MutableLiveData<PublishOptions>()
    val uploadSuccessEvent = MutableLiveData<UploadInfoData>()
    private var currentParams: PublishOptions? = null

    fun clearPending() {
    }


    fun clearState() {
    }

    fun clearStep() {
    }

    fun postCurrentParams() {
        // Posts nothing while currentParams is null.
        currentParams?.let {
            paramsLiveData.postValue(it)
        }
    }

    fun setStep(step: Int) {
        stepLiveData.postValue(step)
    }

    fun postPendingParams(params: PublishOptions) {
        pendingParamsLiveData.postValue(params)
    }

    fun init() {
    }

    fun release() {
    }
}
