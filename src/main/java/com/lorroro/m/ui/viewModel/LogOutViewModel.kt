/*
 * Sends a log-out request from a coroutine in viewModelScope. The result goes to logOutResult
 * through handleApiModel; a failure goes to errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.LogOutModel

import kotlinx.coroutines.launch

class LogOutViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Created lazily on the first logOut call.
     */
    private val mLogOutRepository: LogOutModel by lazy { LogOutModel() }

    @JvmField
    var logOutResult = MutableLiveData<ApiModel<String>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * Each call launches a new request; calls made in quick succession are not merged.
     */
    fun logOut(){
        viewModelScope.launch {
            mLogOutRepository.logOut()
                    .let {
                        it.onSuccess {
                            handleApiModel(it, logOutResult)
                        }.onError {
                            postErrorTo(it, errorLiveData)
                        }}
        }
    }

}
