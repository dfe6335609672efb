/*
 * Loads the favorite lists of userId into favoriteListLiveData, which carries the loading, success
 * and error states. Callers set userId, page and pageSize before calling loadFavoriteList. Each
 * successful response updates isOver, and a nonzero isOver blocks later loads until reset sets it
 * back to 0 and loads again.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.entity.IdeaBookList
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollectionRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserCreatedFavoriteViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val collectionRepository by lazy { CreateCollectionRepository() }
    val favoriteListLiveData = StatefulLiveData<IdeaBookList>()
    var userId : String = ""
    var page: Int = 1
    var pageSize: Int = 0
    var isOver = 0
    var refreshing = false

    /**
     * Does nothing while isOver is nonzero. Otherwise it requests the current page, sorted by
     * update_time, on the IO dispatcher. This method never advances page, so callers must change
     * it between calls.
     */
    fun loadFavoriteList() {
        if (isOver == 0) {
            viewModelScope.launch(Dispatchers.IO) {
                // Only page 1 emits the loading state, so later page loads go from the previous
                // success straight to the new result.
                if (page == 1) {
                    favoriteListLiveData.showLoading()
                }
                collectionRepository.myFavoriteList(userId, "update_time", page.toString(), pageSize).onSuccess {
                    favoriteListLiveData.showSuccess(it.data)
                    isOver = it.data.is_over
                }.onError {
                    postError(it)
                    favoriteListLiveData.showError(it)
                }
            }
        }
    }

    val isValidUser: Boolean get() = isCurrentUser(userId)

    fun reset() {
        page = 1
        isOver = 0
        loadFavoriteList()
    }

}
