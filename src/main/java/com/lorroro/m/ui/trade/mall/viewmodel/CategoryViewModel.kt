/*
 * Loads one page of category content through the repository inside viewModelScope and publishes
 * each successful response as a LiveData pair with the request's sort type. Failures are posted to
 * a separate error LiveData instead. Observers attach through the no-argument getters, and the
 * three-argument method starts a load.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.GoodsListEntryParams
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.WikiClassifyListRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class CategoryViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val wikiClassifyListRepository by lazy {
        WikiClassifyListRepository()
    }

    /**
     * The Int half holds entryParams.sort_type from the request, so an observer can tell which
     * sort a delivered page answers.
     */
    private val categoryMultiList = MutableLiveData<Pair<ApiModel<ApiList<ContentInfo>>, Int>>()

    private val error = MutableLiveData<Throwable>()

    fun getCategoryMultiList() = categoryMultiList

    fun getCategoryMultiList(entryParams: GoodsListEntryParams, province_id: String?, page: Int) {

        // Each call launches an independent coroutine, so overlapping requests deliver in
        // completion order.
        viewModelScope.launch {
            val result = wikiClassifyListRepository.getCategoryMultiList(entryParams, province_id, page)
            result.onSuccess {
                val pair = Pair.create(it, entryParams.sort_type)
                handleApiPair(pair, categoryMultiList)
            }.onError {
                postErrorTo(it, error)
            }
        }
    }

    fun getError() = error
}
