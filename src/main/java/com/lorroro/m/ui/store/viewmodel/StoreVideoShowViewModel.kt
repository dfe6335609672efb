/*
 * Holds the URL and title of a video to play, posting both with postValue so setVideo works from
 * any thread; null values pass through unchanged.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class StoreVideoShowViewModel(application: Application) : BaseAndroidViewModel(application) {

    val urlLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()

    fun setVideo(url: String?, title: String?) {
        urlLiveData.postValue(url)
        titleLiveData.postValue(title)
    }

}
