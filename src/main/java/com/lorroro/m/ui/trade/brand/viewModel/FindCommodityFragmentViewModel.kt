/*
 * Fetches one page of wiki entries for a classification from a repository and publishes loading,
 * success or error states through a single observable holder, and separately reports a buy click
 * for a wiki item.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.FindWikiEntity
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindCommodityFragmentViewModel(application: Application): BaseAndroidViewModel(application) {

    private val brandRepositoryLazy by lazy { BrandRepository() }

    val wikiLiveData = StatefulLiveData<FindWikiEntity>()

    fun loadWikiList(page: Int, classifyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only page 1 sets the loading state; later pages go straight to success or error.
            if (page == 1){
                wikiLiveData.showLoading()
            }
            // This runs on the IO dispatcher, so every state update below is posted from a
            // background thread.
            val result = brandRepositoryLazy.getWikiList(page,classifyId)
            result.onSuccess {
                wikiLiveData.showSuccess(it.data)
            }.onError {
                wikiLiveData.showError(it)
            }
        }
    }

    fun clickBuyWiki(wikiId: String){
        // This uses the scope's default dispatcher, unlike the list load, and its result is never
        // read.
        viewModelScope.launch {
            brandRepositoryLazy.wikiClickBuy(wikiId, "")
        }
    }


}
