/*
 * Pages through store card lists and publishes each page through the stateful cards LiveData, with
 * the screen reading and setting paging state through the getters and setters. loadCards does
 * nothing if the last response marked the end or a request is already running. It queries by
 * keyword and page, and adds type when mode is 1. changeType resets paging and reloads, and it
 * bumps a generation counter so that a response still arriving for the old type is dropped. The
 * page number is never advanced here, so only setPage or a type change alters it.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreDesignerViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val storeRepository by lazy { StoreRepository() }

    private var loading: Boolean = false

    private var overFlag: Int = 0
    private var page: Int = 1
    private var keyword: String = ""

    private var type: Int = 0
    /**
     * Captured by each load at launch and compared when the response arrives; for example, a load
     * started at generation 3 is discarded if changeType has since raised it to 4.
     */
    private var requestGeneration: Int = 0
    private var mode = 1

    private val error = MutableLiveData<Throwable>()

    private val cards = StatefulLiveData<ArrayList<ContentInfo>>()



    fun getCards() = cards

    fun getPage() = page

    fun getType() = type

    fun getKeyword() = keyword

    fun getMode() = mode

    fun getError() = error

    fun isLoading() = loading

    fun getOverFlag() = overFlag

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setOverFlag(overFlag: Int) {
        this.overFlag = overFlag
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun changeType(type: Int) {
        if (this.type != type) {
            this.type = type
            // Bumping before the reload invalidates any request still in flight for the previous
            // type.
            requestGeneration++

            //刷新
            page = 1
            overFlag = 0
            // Cleared because the discarded in-flight request returns before its own loading =
            // false, which would otherwise block this reload and every later one.
            loading = false

            loadCards()
        }
    }

    fun loadCards() {
        // overFlag holds the server's is_over value, so 1 means no further pages.
        if (overFlag == 1) return
        if (loading) return

        val generation = requestGeneration
        viewModelScope.launch {
            cards.showLoading()
            loading = true

            // mode 1 queries with the current type, other modes without it
            val result = if (mode == 1)
                storeRepository.getCardList(keyword, page, type)
            else
                storeRepository.getDesignerCardList(keyword, page)
            // A stale result leaves loading and cards untouched; changeType has already reset
            // loading.
            if (generation != requestGeneration) return@launch

            result.onSuccess {
                loading = false
                handleApiModel(it, null)

                overFlag = it.data.is_over

                // Only this page's list is emitted, so the caller must merge pages itself.
                cards.showSuccess(it.data.list)

            }.onError {
                loading = false
                cards.showError(it)
            }
        }
    }
}
