/*
 * Holds one integer state in a private MutableLiveData and exposes that same object through state.
 */
package com.lorroro.m.ui.homepage.construction.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ConstructionStateViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val stateLiveData = MutableLiveData<Int>()

    val state: MutableLiveData<Int>
        get() = stateLiveData
}
