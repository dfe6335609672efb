/*
 * Fetches debug information for a user on the view model's coroutine scope. A successful result
 * goes to debugInfoLiveData through handleApiModel, and a failure goes to the base class's
 * postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DebugInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.DebugInfoModel
import kotlinx.coroutines.launch

class DebugInfoViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mDebugInfoRepository: DebugInfoModel by lazy {
        DebugInfoModel()
    }
    var debugInfoLiveData = MutableLiveData<ApiModel<DebugInfo>>()

    /**
     * The uid is passed on unchanged, even when null, and the request is cancelled with
     * viewModelScope when the view model is cleared.
     */
    fun requestDebug(uid: String?) {
        viewModelScope.launch {
            mDebugInfoRepository.requestForDebug(uid).onSuccess {
                handleApiModel(it, debugInfoLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
