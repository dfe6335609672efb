/*
 * Holds the state for choosing content in IM: the chosen list, a selected count mirrored to live
 * data, and custom info.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ContentInfo
import com.entity.ImCostomInfo
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class IMChooseContentViewModel(application: Application) : BaseAndroidViewModel(application) {
    val chosenContents = ArrayList<ContentInfo>()
    var selectedCount: Int = 0
    var selectedCountLive: MutableLiveData<Int> = MutableLiveData()
    val customInfoLive = MutableLiveData<ImCostomInfo>()

    /**
     * The field is set before postValue, so direct reads see the new count before observers do.
     */
    fun updateSelectedCount(count: Int) {
        if (selectedCount != count) {
            selectedCount = count
            selectedCountLive.postValue(count)
        }
    }
}
