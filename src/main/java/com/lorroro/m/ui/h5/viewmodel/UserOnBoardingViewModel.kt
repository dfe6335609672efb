/*
 * Lets the onboarding screen request a pass: it calls the repository with style 1 and emits one
 * event on success.
 */
package com.lorroro.m.ui.h5.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class UserOnBoardingViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository: OnBoardingRepository by lazy { OnBoardingRepository() }

    /**
     * A SingleLiveEvent; pass posts the value 1 here only when the request succeeds.
     */
    val passEvent = SingleLiveEvent<Int>()

    fun pass() {
        viewModelScope.launch {
            // On failure nothing is posted, so observers get no signal at all.
            repository.getVideoAddress(1).onSuccess {
                passEvent.postValue(1)
            }.onError {
                // errors are ignored
            }
        }
    }

}
