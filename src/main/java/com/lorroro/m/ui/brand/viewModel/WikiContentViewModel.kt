/*
 * Drives a wiki content screen. loadData fetches one page of wiki content into wikiLiveData and,
 * when that content is finished or the first page is empty, fetches a goods list into
 * goodsLiveData, after which further loadData calls do nothing. favoriteWiki toggles the wiki's
 * collected state through CollectRepository and reports the resulting state. The public fields
 * wikiId, type, page and the two counts are read by these methods, so they must hold their values
 * before the calls.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.entity.GoodsList
import com.entity.MallGoodsInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.result.ifFailure
import com.lorroro.base.result.ifSuccess
import com.lorroro.m.ui.brand.model.WikiContentTab
import com.lorroro.m.ui.brand.repository.BrandRepository
import com.lorroro.m.ui.repository.CollectRepository
import com.lorroro.m.ui.store.model.entity.StoreContentEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class WikiContentViewModel(application: Application) : BaseAndroidViewModel(application) {
    var type = 0
    var wikiId: String = ""
    var wikiName: String = ""
    var residentCount = 0
    var brandCount = 0
    var title: String = ""
    var source: String = ""
    var sourceId: String = ""
    /**
     * 0 means not collected; favoriteWiki treats any nonzero value as collected.
     */
    var favoriteState: Int = 0
    /**
     * Set to 1 once the goods list has been requested; loadData then does nothing.
     */
    var loadState: Int = 0

    val repository: BrandRepository by lazy { BrandRepository() }
    val collectRepository: CollectRepository by lazy { CollectRepository() }
    val errorLiveData = MutableLiveData<Throwable>()
    val favoriteLiveData = MutableLiveData<Int>()
    val wikiLiveData = StatefulLiveData<StoreContentEntity>()
    val goodsLiveData = StatefulLiveData<GoodsList>()
    var page: Int = 1

    fun loadData() {
        if (loadState == 1) return
        viewModelScope.launch {
            wikiLiveData.loading()
            val result = repository.getWikiContent(wikiId, page, type)
            result.ifSuccess {
                wikiLiveData.success(it.data)
                // && binds before ||, so the goods list is fetched when is_over is 1 on any page,
                // or when page 1 comes back empty; page 2 with an empty list and is_over 0 fetches
                // nothing.
                if (it.data.is_over == 1 || page == 1 && it.data.list.isEmpty()) {
                    getWikiList()
                }
            }
            result.ifFailure {
                handleError(it, errorLiveData)
                wikiLiveData.error(it)
            }
        }
    }

    private fun getWikiList() {
        viewModelScope.launch {
            val result = repository.getGoodsList(wikiId)
            // Set only after the request returns, on success or failure alike; a loadData call
            // made before then still runs.
            loadState = 1
            result.ifSuccess {
                goodsLiveData.success(it.data)
            }
            result.ifFailure {
                goodsLiveData.error(it)
            }
        }
    }

    fun favoriteWiki() {
        viewModelScope.launch {
            val analysisInfo = FromAnalysisInfo()
            analysisInfo.act_from = "find_wiki_recommend"
            if (favoriteState != 0) {
                val result = collectRepository.cancelCollect(
                    wikiId,
                    MallGoodsInfo.TYPE_COLLECT_WIKI,
                    analysisInfo
                )
                result.ifSuccess {
                    favoriteState = 0
                }
                // Posted even when the call fails, so observers receive the unchanged state and
                // can revert a toggle they showed early.
                favoriteLiveData.postValue(favoriteState)
            } else {
                val result = collectRepository.addCollect(
                    wikiId,
                    MallGoodsInfo.TYPE_COLLECT_WIKI,
                    analysisInfo
                )
                result.ifSuccess {
                    favoriteState = 1
                }
                favoriteLiveData.postValue(favoriteState)
            }
        }
    }

    /**
     * Tab 0 is added only when residentCount is positive and tab 1 only when brandCount is
     * positive, each label ending in its count; residentCount 3 with brandCount 0 gives one tab,
     * and both zero give an empty list.
     */
    fun tabs(): ArrayList<WikiContentTab> {
        val list: ArrayList<WikiContentTab> = ArrayList()
        if (residentCount > 0) list.add(
            WikiContentTab(
                wikiId,
                0,
                "住友说 $residentCount"
            )
        )
        if (brandCount > 0) list.add(
            WikiContentTab(
                wikiId,
                1,
                "品牌说 $brandCount"
            )
        )
        return list
    }
}
