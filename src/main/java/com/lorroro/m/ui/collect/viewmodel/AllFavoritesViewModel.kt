/*
 * Holds tab and tag state for a favorites screen; selectTab posts a new index to tabIndexLive only
 * when it differs from tabIndex.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class AllFavoritesViewModel(application: Application) : BaseAndroidViewModel(application) {
    var tabIndex = 0
    var tagId:String? = null
    var tabIndexLive: MutableLiveData<Int> = MutableLiveData()
    var title:String = ""

    fun selectTab(index: Int) {
        if (tabIndex != index) {
            tabIndex = index
            tabIndexLive.postValue(index)
        }
    }
}
