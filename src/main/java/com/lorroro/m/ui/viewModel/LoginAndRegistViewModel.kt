/*
 * Runs a register request keyed by a nick in the view model's coroutine scope. A success goes to
 * handleApiModel together with loginResultLiveData. A failure goes to postErrorTo together with
 * errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.LoginAndRegistModel
import kotlinx.coroutines.launch

class LoginAndRegistViewModel(application: Application) : BaseAndroidViewModel(application) {


    /**
     * The model is created on the first request and reused for every later one.
     */
    private val repository by lazy {
        LoginAndRegistModel()
    }

    @JvmField
    var loginResultLiveData = MutableLiveData<ApiModel<String>>()
    var errorLiveData = MutableLiveData<Throwable?>()


    companion object {

        const val DEFAULT_STATE = 1
    }


    fun unRegister(nick: String?) {


        // Because it is launched in viewModelScope, the request is cancelled if the view model is
        // cleared before it completes.
        viewModelScope.launch {
            repository.registerByNick(nick).onSuccess {
                handleApiModel(it, loginResultLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }

    }

}
