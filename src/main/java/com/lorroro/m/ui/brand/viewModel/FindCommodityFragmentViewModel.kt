/*
 * Loads a paged wiki list and per-wiki recommendations through BrandRepository inside
 * viewModelScope on the IO dispatcher, so the work stops when the view model is cleared. Each load
 * moves its StatefulLiveData to loading, then to success with the response data or to error with
 * the failure. Recommendations are requested at most once per wiki id for the life of this
 * instance.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.FindWikiEntity
import com.entity.RecommendWikiEntity
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.ui.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 百科
 */
class FindCommodityFragmentViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val wikiService by lazy { BrandRepository() }
    val wikiListState = StatefulLiveData<FindWikiEntity>()
    val recommendState = StatefulLiveData<RecommendWikiEntity>()

    /**
     * Ids whose recommendations were already requested; entries are never removed.
     */
    private val requestedWikiIds = arrayListOf<String>()

    fun loadWikiList(page: Int, size: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            wikiListState.loading()
            val result = wikiService.getWikiList(page, size)
            result.onSuccess {
                wikiListState.success(it.data)
            }
            result.onFailure {
                wikiListState.error(it)
            }
        }
    }

    fun loadRecommendWikis(wikiId: String, count: Int) {
        // The id is recorded before the request runs, so a failed request is not retried: a second
        // call for "42" after a failure returns here.
        if (requestedWikiIds.contains(wikiId)) {
            return
        }
        requestedWikiIds.add(wikiId)
        viewModelScope.launch(Dispatchers.IO) {
            recommendState.loading()
            val result = wikiService.getRecommendWikis(wikiId, count)
            result.onSuccess {
                // recommendState is shared by every wiki id, so the result is stamped with the id
                // it was requested for.
                it.data.wikiId = wikiId
                recommendState.success(it.data)
            }
            result.onFailure {
                recommendState.error(it)
            }
        }
    }

}
