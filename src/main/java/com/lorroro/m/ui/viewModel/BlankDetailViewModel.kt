/*
 * Loads one blank's details on request: a success result goes through handleApiModel into
 * blankDetailLiveData, and an error is handed to postErrorTo for blankDetailErrorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BlankInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.BlankDetailModel
import kotlinx.coroutines.launch

class BlankDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val blankDetailRepository by lazy { BlankDetailModel() }

    @JvmField
    var blankDetailLiveData = MutableLiveData<ApiModel<BlankInfo>>()
    @JvmField
    var blankDetailErrorLiveData = MutableLiveData<Throwable?>()

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the ViewModel is
     * cleared; blankId is passed on as given, even when null.
     */
    fun loadBlankDetail(blankId: String?) {
        viewModelScope.launch {
            blankDetailRepository.blankDetail(blankId)
                .onSuccess {
                    handleApiModel(it, blankDetailLiveData)
                }
                .onError {
                    it.postErrorTo(blankDetailErrorLiveData)
                }
        }
    }

}
