/*
 * Holds the featured feed list for the tag screen. loadFeedTagList runs the repository fetch in
 * viewModelScope. It posts a non-null payload to feedTagList for observers and sends failures to
 * postError.
 */
package com.lorroro.m.ui.homepage.home.tag.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FeedInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.home.tag.repository.FeedTagRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class FeedTagViewModel(application: Application) : BaseAndroidViewModel(application){

    private val repository: FeedTagRepository = FeedTagRepository()

    val feedTagList = MutableLiveData<List<FeedInfo>>()

    fun loadFeedTagList() {
        viewModelScope.launch {
            val data = repository.fetchFeedTagList()
            data.onSuccess {
                // A success with null data leaves feedTagList untouched, so observers keep the
                // previous list and get no callback.
                if (it.data != null) {
                    feedTagList.postValue(it.data)
                }
            }.onError {
                postError(it)
            }
        }
    }

}
