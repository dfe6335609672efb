/*
 * Runs a store keyword search on the view model's coroutine scope. It publishes the paged store
 * list or the failure through two separate LiveData fields that observers watch.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.Rows
import com.entity.StoreInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class SearchStoreViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val storeDetailRepository: StoreRepository by lazy { StoreRepository() }
    val errorLiveData = MutableLiveData<Throwable>()
    val storeListLiveData = MutableLiveData<Rows<StoreInfo>>()
    var page = 1
    override fun onCleared() {
        super.onCleared()
    }


    /**
     * Each call starts its own coroutine, which is cancelled when the view model is cleared. The
     * keyword, which may be null, is passed to the repository unchanged along with the caller's
     * page.
     */
    fun storeSearch(keyword: String?, page: Int) {
        viewModelScope.launch {
            storeDetailRepository.storeSearch(keyword, page).onSuccess {
                handleApiData(it, storeListLiveData)
            }.onError {
                handleError(it, errorLiveData)
            }
        }
    }


}
