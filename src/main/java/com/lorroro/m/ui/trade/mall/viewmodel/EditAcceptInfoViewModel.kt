/*
 * Sends edited accept info through the repository inside viewModelScope. The returned AcceptInfo
 * is posted to acceptInfo, and any failure is posted to error.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AcceptInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.EditAcceptInfoModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EditAcceptInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    @JvmField
    var acceptInfo = MutableLiveData<AcceptInfo>()

    @JvmField
    var error = MutableLiveData<Throwable>()

    private val mEditAcceptInfoRepository by lazy {
        EditAcceptInfoModel()
    }

    fun editAcceptInfo(acceptInfo: AcceptInfo?) {

        viewModelScope.launch {
            // The argument must be non-null; null throws NullPointerException inside the coroutine
            // before any request.
            val result = mEditAcceptInfoRepository.editAcceptInfo(acceptInfo!!)
            result.onSuccess {
                // The qualified this is required because the acceptInfo parameter shadows this
                // property.
                handleApiData(it, this@EditAcceptInfoViewModel.acceptInfo)
            }.onError {
                postErrorTo(it, error)
            }
        }
    }
}
