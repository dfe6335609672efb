/*
 * Sends a new virtual phone number to the home page repository inside the view model's coroutine
 * scope, then publishes the returned data or the error through a stateful live value.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.repository.HomePageRepository
import kotlinx.coroutines.launch

class BindingVirtualViewModel(application: Application) : BaseAndroidViewModel(application) {
    var virtualPhone = StatefulLiveData<String>()

    private val repository: HomePageRepository by lazy { HomePageRepository() }

    fun editVirtualPhone(phone:String) {
        // The request is cancelled when the view model is cleared, so no result is published after
        // that.
        viewModelScope.launch {
            repository.editVirtualPhone(phone)
                .onSuccess {
                    virtualPhone.showSuccess(it.data)
                    onApiResult(it)
                }
                .onError {
                    postError(it)
                    virtualPhone.showError(it)
                }
        }
    }
}
