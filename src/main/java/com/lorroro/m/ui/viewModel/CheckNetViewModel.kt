/*
 * Runs a network check on request, writing the success value to checkLiveData and handing any
 * error to postErrorTo for checkErrorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.CheckModel
import kotlinx.coroutines.launch

class CheckNetViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val checkRepository by lazy { CheckModel() }

    @JvmField
    var checkLiveData = MutableLiveData<Any?>()
    @JvmField
    var checkErrorLiveData = MutableLiveData<Throwable?>()

    fun checkNet() {
        viewModelScope.launch {
            checkRepository.checkNet()
                .onSuccess {
                    // Assigning value directly works here because viewModelScope coroutines run on
                    // the main dispatcher by default.
                    checkLiveData.value = it
                }
                .onError {
                    it.postErrorTo(checkErrorLiveData)
                }
        }
    }
}
