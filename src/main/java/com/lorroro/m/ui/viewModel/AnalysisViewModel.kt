/*
 * Loads complaint info by type and submits complaints through a lazily created AnalysisModel, each
 * request running in a viewModelScope coroutine. Success results go to reportLiveData or
 * complainResultLiveData via handleApiModel. Failures from both calls go to complainErrorLiveData
 * via postErrorTo, so an observer of that error stream cannot tell which request failed.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ReportEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.AnalysisModel
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

class AnalysisViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first use, so no model exists until one of the two calls runs.
     */
    private val mAnalysisRepository: AnalysisModel by lazy { AnalysisModel() }

    var reportLiveData = MutableLiveData<ApiModel<ReportEntity>>()

    //举报反馈
    @JvmField
    var complainResultLiveData = MutableLiveData<ApiModel<String>>()

    @JvmField
    var complainErrorLiveData = MutableLiveData<Throwable>()

    fun getComplainInfo(type: Int) {
        viewModelScope.launch {
            mAnalysisRepository.getComplainInfo(type).onSuccess {
                handleApiModel(it, reportLiveData)
            }.onError {
                postErrorTo(it, complainErrorLiveData)
            }
        }
    }

    fun addComplain(msg: String?, from: String?, type: String?, phoneType: String?, phoneVer: String?,
                    appVer: String?, dest: String?, cType: Int) {

        viewModelScope.launch {
            // All eight arguments, nulls included, are passed through unchanged.
            mAnalysisRepository.addComplain(msg, from, type, phoneType, phoneVer, appVer, dest, cType)
                    .onSuccess {
                        handleApiModel(it, complainResultLiveData)
                    }
                    .onError {
                        postErrorTo(it, complainErrorLiveData)
                    }
        }
    }
}
