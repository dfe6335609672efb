/*
 * Sends a content-type change to the repository in a coroutine tied to the view model's lifetime
 * and reports the outcome through contentType.
 */
package com.lorroro.m.ui.userCenter.model.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.userCenter.model.respository.SettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class SettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val settingRepository: SettingRepository by lazy { SettingRepository() }

    // Holds the content type after a successful change, or -1 on failure
    val contentType: MutableLiveData<Int> = MutableLiveData()

    fun changeAppContentType(type: Int) {
        viewModelScope.launch {
            settingRepository.changeTBContentType(type).onSuccess {
                // postValue can be called from any thread, and the value reaches observers later
                // on the main thread.
                contentType.postValue(type)
            }.onError {
                contentType.postValue(-1)
            }
        }
    }
}
