/*
 * Runs a paged store search for a keyword: each storeSearch call starts one coroutine on
 * viewModelScope, asks the repository for that page, and hands the result to a list LiveData or
 * the error to an error LiveData.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.Rows
import com.entity.StoreInfo
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.ui.common.data.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class SearchStoreViewModel(application: Application) : BaseAndroidViewModel(application) {


    /**
     * Created on the first search, then reused for the lifetime of the view model.
     */
    private val api by lazy { StoreRepository() }


    val errorLiveData = MutableLiveData<Throwable>()
    val storeListLiveData = MutableLiveData<Rows<StoreInfo>>()

    var page = 1

    fun storeSearch(search_key: String, pageNum: Int) {

        viewModelScope.launch {
            val rst = api.search(search_key, pageNum)
            rst.onSuccess {
                publishResult(it, storeListLiveData)
            }
            rst.onFailure {
                handleError(it, errorLiveData)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
