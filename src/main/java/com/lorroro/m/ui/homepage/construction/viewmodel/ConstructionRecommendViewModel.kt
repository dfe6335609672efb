/*
 * Loads recommended content page by page from ConstructionRepository into contentData, whose
 * loading, success and error states the UI observes; reload starts again from page 1.
 */
package com.lorroro.m.ui.homepage.construction.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.construction.repository.ConstructionRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ConstructionRecommendViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val repository by lazy { ConstructionRepository() }

    val pageLiveData = MutableLiveData<Int>()

    var contentData: StatefulLiveData<ApiList<ContentInfo>> = StatefulLiveData()

    /**
     * 下一页的 page id
     */
    var page = 1

    fun getConstructionRecommend() {
        viewModelScope.launch {
            // Only a request for page 1 puts contentData into the loading state, so later pages go
            // straight to success or error.
            if (page == 1) {
                contentData.showLoading()
            }
            repository.getConstructionRecommend(page).onSuccess {
                contentData.showSuccess(it.data)
            }.onError {
                // A failure goes both to the shared postError handler and to contentData's error
                // state.
                postError(it)
                contentData.showError(it)
            }
        }
    }

    fun reload() {
        page = 1
        getConstructionRecommend()
    }
}
