/*
 * Sends a login token to WebLoginModel in a coroutine on viewModelScope, putting a success into
 * loginResult and a failure into errorLiveData through handleError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.WebLoginModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class WebLoginViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository by lazy { WebLoginModel() }
    @JvmField
    var loginResult = MutableLiveData<ApiModel<String>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * token may be null and is forwarded unchanged.
     */
    fun loginWeb(token: String?) {
        viewModelScope.launch {
            repository.loginWeb(token).onSuccess {
                handleResult(it, loginResult)
            }.onError {
                // Failures go to this view model's own errorLiveData rather than through
                // postError.
                handleError(it, errorLiveData)
            }
        }
    }
}
