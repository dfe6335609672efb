/*
 * Looks up a scanned URL through a lazily created ScanZebarModel inside viewModelScope and
 * publishes the response into scanResult. Failures are sent with postErrorTo into scanError rather
 * than through postError, so scan screens can observe them on their own.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ScanResult
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ScanZebarModel

import kotlinx.coroutines.launch

class ScanZebarViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mScanZebarModelRepository by lazy {
        ScanZebarModel()
    }

    var scanError = MutableLiveData<Throwable>()
    @JvmField
    var scanResult = MutableLiveData<ApiModel<ScanResult>>()

    /**
     * The url may be null and is handed to the repository unchanged.
     */
    fun getScanResult(url: String?) {
        viewModelScope.launch {
            mScanZebarModelRepository.getScanResult(url).onSuccess { data ->
                handleApiModel(data, scanResult)
            }.onError {
                postErrorTo(it, scanError)
            }
        }
    }
}
