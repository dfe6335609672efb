/*
 * Holds paging and loading state for a user's collection list, with userId defaulting to the
 * current user and page starting at 1.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class UserCollectListViewModel(application: Application) : BaseAndroidViewModel(application) {
    var userId: String = currentUserUid()
    var page: Int = 1
    var loading: Boolean = false
    var loadingLiveData = MutableLiveData<Boolean>()

    fun isSelf(): Boolean = isCurrentUser(userId)

    /**
     * Called with no argument, it re-posts the current loading value, so observers are notified
     * even when nothing changed.
     */
    fun setLoadingAndNotify(loading: Boolean = this.loading) {
        this.loading = loading
        loadingLiveData.postValue(loading)
    }

}
