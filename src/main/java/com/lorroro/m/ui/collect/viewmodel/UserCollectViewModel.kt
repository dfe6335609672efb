/*
 * Holds paging, loading and end-of-list state for a user's collection, with userId empty and page
 * 0 until a caller sets them.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class UserCollectViewModel(application: Application) : BaseAndroidViewModel(application) {

    var userId: String = ""
    var page: Int = 0
    var loading: Boolean = false
    var finished: Boolean = false

    var finishedLiveData = MutableLiveData<Boolean>()
    var loadingLiveData = MutableLiveData<Boolean>()

    fun isSelf(): Boolean = isCurrentUser(userId)

    /**
     * Omitting the argument re-posts the current flag, and postValue lets this be called off the
     * main thread.
     */
    fun setLoadingAndNotify(loading: Boolean = this.loading) {
        this.loading = loading
        loadingLiveData.postValue(loading)
    }

    fun setFinishedAndNotify(finished: Boolean) {
        this.finished = finished
        finishedLiveData.postValue(finished)
    }

}
