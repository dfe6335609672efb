/*
 * Loads the recommended wiki list into stateful LiveData and reports wiki buy clicks through a
 * brand repository. getRecommendWikis marks the data as loading, then publishes either the
 * response data or the error.
 */
package com.lorroro.m.ui.wiki.middleList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.WikiMiddleResp
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WikiDialogViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Both repositories are created lazily, on first use.
     */
    private val brandRepository: BrandRepository by lazy { BrandRepository() }
    private val wikiDialogRepo by lazy { WikiDialogRepo() }

    val wikiMiddleLiveData = StatefulLiveData<WikiMiddleResp>()

    val pageLiveData = MutableLiveData<Int>()

    val boolLiveData = MutableLiveData<Boolean>()

    val intLiveData = MutableLiveData<Int>()

    fun getRecommendWikis(page: Int, wiki_id: String, act_from: String, obj_id: String, brand_id: String? = null) {

        // Runs on the main dispatcher, so showLoading and the success or error callbacks touch
        // LiveData on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            wikiMiddleLiveData.showLoading()
            wikiDialogRepo.fetchWikiMiddleList(page, wiki_id, act_from, obj_id, brand_id)
                .onSuccess {
                    wikiMiddleLiveData.showSuccess(it.data)
                }
                .onError {
                    wikiMiddleLiveData.showError(it)
                }
        }

    }

    fun wikiClickBuy(wikiId: String, statSign: String) {
        // The click report's result is never observed; neither success nor failure reaches any
        // LiveData.
        viewModelScope.launch {
            brandRepository.wikiClickBuy(wikiId, statSign)
        }
    }
}
