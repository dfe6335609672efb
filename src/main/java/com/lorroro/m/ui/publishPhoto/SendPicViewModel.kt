package com.lorroro.m.ui.publishPhoto

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

/**
 * Held by the application (not a screen), so a note handed over for background publishing outlives
 * the publish screen until the home screen takes it.
 */
class SendPicViewModel(application: Application) : BaseAndroidViewModel(application) {

    val publishInfo = MutableLiveData<BackgroundPublishInfo>()

    fun postPublishInfo(info: BackgroundPublishInfo) {
        publishInfo.postValue(info)
    }
}
