/*
 * Holds the selected page index in positionLiveData. setPosition assigns value directly, which
 * LiveData only allows on the main thread.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class FindAndMyCircleActivityViewModel(application: Application) : BaseAndroidViewModel(application) {
    val positionLiveData = MutableLiveData<Int>()


    fun setPosition(position: Int) {
        positionLiveData.value = position
    }
}
