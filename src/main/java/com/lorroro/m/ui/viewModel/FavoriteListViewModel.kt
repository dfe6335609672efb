/*
 * Fetches favorite content lists through FavoriteListModel inside viewModelScope and posts each
 * outcome to LiveData. Refreshes and startId-based next pages use separate result and error
 * channels, so observers can tell them apart.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.FavoriteListModel

import kotlinx.coroutines.launch

class FavoriteListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val model = FavoriteListModel()

     var refreshResult = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

     var loadMoreResult = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    var loadMoreError = MutableLiveData<Throwable>()

    var refreshError = MutableLiveData<Throwable>()

    var loadMoreFailure = MutableLiveData<Throwable>()

    /**
     * Passes startId along with objType. A failure is posted to both loadMoreError and
     * loadMoreFailure, so observers of either one receive the same Throwable.
     */
    fun loadFavoriteListPage(
        objType: String?,
        startId: String?) {
        viewModelScope.launch {
            model.getFavoriteList(objType,startId)
                .onSuccess {
                    handleApiModel(it, loadMoreResult)
                }
                .onError {
                    postErrorTo(it, loadMoreError)
                    postErrorTo(it, loadMoreFailure)
                }
        }
    }

    /**
     * Calls getFavoriteList with objType alone and no startId. Success goes to refreshResult, and
     * failure goes only to refreshError.
     */
    fun refreshFavoriteList(
        objType: String?) {
        viewModelScope.launch {
            model.getFavoriteList(objType)
                .onSuccess {
                    handleApiModel(it, refreshResult)
                }
                .onError {
                    postErrorTo(it, refreshError)
                }
        }
    }
}
