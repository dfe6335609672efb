/*
 * Loads one page of store cases for the current keyword and page. Loading, success and error
 * states go through a stateful LiveData, and errors are also sent to a plain LiveData. The is_over
 * value from each successful response blocks further loads once it equals 1. Callers set keyword
 * and page before calling getStoreCaseData, since this class never changes page itself.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreCaseViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val storeDetailRepository: StoreRepository by lazy { StoreRepository() }

    val errorLiveData = MutableLiveData<Throwable>()
    val caseArrayLiveData: StatefulLiveData<CaseArrayEntity> = StatefulLiveData()
    var keyword = ""
    var page: Int = 1
    var isOver = 0

    fun getStoreCaseData() {
        // No more pages to load
        if (isOver == 1) return
        viewModelScope.launch {
            caseArrayLiveData.showLoading()
            storeDetailRepository.getStoreCase(keyword, page).onSuccess {
                isOver = it.data.is_over
                caseArrayLiveData.showSuccess(it.data)
            }.onError {
                handleError(it, errorLiveData)
                // On failure isOver keeps its previous value, so calling again retries the same
                // page.
                caseArrayLiveData.showError(it)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
    }

}
