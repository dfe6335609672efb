/*
 * Android view model for the photo-publishing tag screen, built on the shared base and holding a
 * private LiveData of Int.
 */
package com.lorroro.m.ui.publishPhoto.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class PublishChooseTagViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val tagLiveData = MutableLiveData<Int>()

    fun resetTags() {}
    fun clearTags() {}
}
