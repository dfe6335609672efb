/*
 * Holds the state for a wiki content screen and runs its requests through two repositories that
 * are created lazily. loadData fetches a page of related community posts into wikiListLiveData.
 * When the feed is over, or the first page is empty, it goes on to loadWikiList, which fills
 * goodsLiveData and sets loaded. favoriteWiki and buyWiki each pick their action from the current
 * flag, so callers must seed favorited and bought before first use.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.FromAnalysisInfo
import com.entity.GoodsList
import com.entity.MallGoodsInfo
import com.entity.WaterFallInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.ui.model.BehaviorRepository
import com.lorroro.m.ui.trade.brand.bean.WikiContentClassify
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class WikiContentViewModel(application: Application) : BaseAndroidViewModel(application) {

    var sort = 0
    /**
     * userCount and brandCount decide which tabs getClassifyList builds; zero or a negative count
     * hides that tab.
     */
    var userCount = 0
    var brandCount = 0
    /**
     * favorited and bought are read as flags, where any nonzero value counts as set.
     */
    var favorited = 0
    var bought = 0
    /**
     * Set to 1 once loadWikiList's request returns; after that, loadData does nothing.
     */
    var loaded = 0

    var wikiId = ""
    var statSign = ""
    var subtitle = ""
    var extraParam = ""

    var sourceTag=""

    var pageSize = 1
    var page = 1

    /**
     * Each repository is built on first access to its getter.
     */
    private val brandRepositoryLazy = lazy { BrandRepository() }
    val brandRepository get() = brandRepositoryLazy.value

    private val behaviorRepositoryLazy = lazy { BehaviorRepository() }
    val behaviorRepository get() = behaviorRepositoryLazy.value

    val errorLiveData = MutableLiveData<Throwable>()
    val favoriteLiveData = MutableLiveData<Int>()
    val buyLiveData = MutableLiveData<Int>()
    val wikiListLiveData = StatefulLiveData<WaterFallInfo>()
    val goodsLiveData = StatefulLiveData<GoodsList>()

    /**
     * Tabs come in a fixed order, index 0 then 1; for example, userCount 3 with brandCount 0
     * yields one tab, index 0, whose label ends in 3.
     */
    fun getClassifyList(): ArrayList<WikiContentClassify> {
        val list = arrayListOf<WikiContentClassify>()
        if (userCount > 0)
            list += WikiContentClassify(wikiId, 0, "住友说 $userCount")
        if (brandCount > 0)
            list += WikiContentClassify(wikiId, 1, "品牌说 $brandCount")
        return list
    }


    private fun loadWikiList() {

        viewModelScope.launch {
            val result = brandRepository.getRecommendWikiList(wikiId)
            // marked as loaded whether or not the request succeeded
            loaded = 1
            result
                .onSuccess {
                    // Recommendations go to goodsLiveData, not wikiListLiveData, so observers get
                    // them as a separate stream.
                    goodsLiveData.showSuccess(it.data)
            }.onError {
                goodsLiveData.showError(it)
            }
        }

    }



    fun favoriteWiki() {
        viewModelScope.launch {
            val info = FromAnalysisInfo()
            info.act_from = "find_wiki_recommend"
            // A nonzero flag means the wiki is currently favorited, so this branch removes it.
            if (favorited != 0) {
                behaviorRepository.unfavoriteWiki(wikiId, MallGoodsInfo.TYPE_COLLECT_WIKI, info)
                    .onSuccess {
                        favorited = 0
                    }
            } else {
                behaviorRepository.favoriteWiki(wikiId, MallGoodsInfo.TYPE_COLLECT_WIKI, info)
                    .onSuccess {
                        favorited = 1
                    }
            }
            // Posted after either branch even when the request failed, so observers then get the
            // unchanged value.
            favoriteLiveData.postValue(favorited)
        }

    }

    fun loadData() {
        // Skips further paging once the recommendation list has been requested.
        if (loaded==1){
            return
        }
        viewModelScope.launch {
            wikiListLiveData.showLoading()
            brandRepository.getWikiRelaCommunit(wikiId, page, sort,pageSize)
                .onSuccess {
                    it.data.list.fillStatSigns()
                    wikiListLiveData.showSuccess(it.data)
                    // For example, page 1 with an empty list loads recommendations even when
                    // is_over is 0, but an empty page 2 with is_over 0 does not.
                    if (it.data.is_over == 1
                        || (page == 1 && it.data.list.isEmpty())
                    ) {
                        loadWikiList()
                    }
                }.onError {
                    postErrorTo(it, errorLiveData)
                    wikiListLiveData.showError(it)
                }
        }
    }


    fun clickBuy() {
        viewModelScope.launch {
            // The call's result is ignored.
            brandRepository.wikiClickBuy(wikiId, "")
        }
    }

    fun buyWiki() {
        viewModelScope.launch {
            val info = FromAnalysisInfo()
            info.act_from = "find_wiki_recommend"
            info.statSign = statSign
            if (bought != 0) {
                behaviorRepository.wikiUnBuy(wikiId, info)
                    .onSuccess {
                        bought = 0
                        // Unlike favoriteWiki, the value is posted only on success, and failures
                        // go to postError instead.
                        buyLiveData.postValue(bought)
                    }.onError {
                        postError(it)
                    }
            } else {
                behaviorRepository.wikiBuy(
                    wikiId,
                    MallGoodsInfo.TYPE_COLLECT_WIKI,
                    info
                )
                    .onSuccess {
                        bought = 1
                        buyLiveData.postValue(bought)
                    }
                    .onError {
                        postError(it)
                    }
            }
        }
    }


}
