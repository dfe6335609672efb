/*
 * Loads recommended users through the repository in the view model's coroutine scope. When the
 * returned list is non-empty, it posts the users as a single ContentInfo item for observers.
 * Errors go to the base class handler.
 */
package com.lorroro.m.ui.homepage.home.feed.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.home.feed.repository.RecommendUserRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class RecommendUserViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Created directly, one per view model.
     */
    private val repository: RecommendUserRepository = RecommendUserRepository()

    val recommendUsersLiveData: MutableLiveData<ContentInfo> = MutableLiveData()

    fun getRecommendFollow(type: Int) {
        viewModelScope.launch {
            // A null data or an empty list posts nothing, so observers keep whatever value they
            // had before.
            repository.getRecommendFollow(type).onSuccess { m ->
                m.data?.let { d ->
                    if (d.list.isNotEmpty()) {
                        val info = ContentInfo()
                        info.type = 1003
                        info.recommendUsers = m.data.list
                        recommendUsersLiveData.postValue(info)
                    }
                }
            }.onError {
                // On failure nothing is posted and the error goes to handleError.
                handleError(it)
            }
        }
    }
}
