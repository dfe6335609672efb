/*
 * Loads the user's recent contacts through a lazily built RecentContactUserModel and sends a
 * successful response into recentUsersLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.HZUserInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.RecentContactUserModel

import kotlinx.coroutines.launch

class RecentContactUserViewModel(application: Application): BaseAndroidViewModel(application) {

    private val recentContactUserRepository: RecentContactUserModel by lazy { RecentContactUserModel() }
    var recentUsersLiveData: MutableLiveData<ApiModel<Rows<HZUserInfo>>> = MutableLiveData<ApiModel<Rows<HZUserInfo>>>()

    /**
     * Each call launches its own coroutine, which viewModelScope cancels once the view model is
     * cleared; a failed call leaves recentUsersLiveData as it was.
     */
    fun loadLastFriend() {
        viewModelScope.launch {
            recentContactUserRepository
                .getLastFriend()
                .onSuccess { handleApiModel(it, recentUsersLiveData) }
                // failures are ignored
                .onError {  }
        }
    }
}
