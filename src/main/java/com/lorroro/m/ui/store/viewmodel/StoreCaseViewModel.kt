/*
 * Loads a paged list of store cases for a keyword and reports it through a stateful LiveData,
 * first as loading, then as success or error; the caller sets keyword and page before each call.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.ui.common.data.repository.StoreRepository
import com.lorroro.m.ui.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreCaseViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val api by lazy { StoreRepository() }

    val errorLiveData = MutableLiveData<Throwable>()
    val caseData = StatefulLiveData<CaseArrayEntity>()
    /**
     * Set from the last successful response's is_over; once it equals 1, further loads are
     * skipped.
     */
    var overFlag = 0
    var keyword = ""//作品的搜索
    var page = 1

    fun getStoreCaseData() {
        if (overFlag == 1) return
        viewModelScope.launch {
            caseData.showLoading()
            val rst = api.caseList(keyword, page)
            rst.onSuccess {
                overFlag = it.data.is_over
                caseData.setSuccess(it.data)
            }
            rst.onFailure {
                handleError(it, errorLiveData)
                // Failures go to both LiveData holders, so the stateful one leaves its loading
                // state.
                caseData.setError(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
