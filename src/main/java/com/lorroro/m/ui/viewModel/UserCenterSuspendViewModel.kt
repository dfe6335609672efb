/*
 * Exposes a single mutable integer live data, with no other state or logic.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class UserCenterSuspendViewModel(application: Application): BaseAndroidViewModel(application) {

    val intLiveData = MutableLiveData<Int>()
}
