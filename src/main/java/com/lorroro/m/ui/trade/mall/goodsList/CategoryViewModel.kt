/*
 * Loads a page of category goods through a repository inside the view model's coroutine scope and
 * reports the outcome on two LiveData streams. Successful responses go out paired with the
 * request's sort type, and failures go out as throwables. Both are handed to the base class's post
 * helpers.
 */
package com.lorroro.m.ui.trade.mall.goodsList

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

    /**
     * Built lazily, so no repository exists until the first load.
     */
    private val wikiClassifyListRepository: WikiClassifyListRepository by lazy {
        WikiClassifyListRepository()
    }

    private val multiListLiveData =
        MutableLiveData<Pair<ApiModel<ApiList<ContentInfo>>, Int>>()

    private val errorLiveData = MutableLiveData<Throwable>()


    fun getMultiListLiveData(): MutableLiveData<Pair<ApiModel<ApiList<ContentInfo>>, Int>> {
        return multiListLiveData
    }

    fun getErrorLiveData(): MutableLiveData<Throwable> {
        return errorLiveData
    }

    fun loadCategoryMultiList(
        entryParams: GoodsListEntryParams,
        provinceId: String?,
        page: Int
    ) {
        // Each call starts its own coroutine, so overlapping loads may post results in completion
        // order rather than call order.
        viewModelScope.launch {
            wikiClassifyListRepository.getCategoryMultiList(
                entryParams, provinceId, page
            )
                .onSuccess {
                    // Pairing with the sort type sent in this request lets observers match a
                    // result to the sort that produced it.
                    val pair = Pair.create(it, entryParams.sort_type)
                    postResult(pair, getMultiListLiveData())
                }
                .onError { error -> postError(error, getErrorLiveData()) }
        }
    }
}
