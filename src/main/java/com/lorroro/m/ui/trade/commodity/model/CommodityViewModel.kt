/*
 * Backs a commodity page screen by loading its data through CommodityRepository and publishing
 * each part to its own LiveData. loadPage(1) posts the page number, then fires five requests at
 * once and publishes brand store, head info, album and a combined welfare/ranking pair. Only after
 * those does it request the first page of mall recommendations. Any later page fetches
 * recommendations alone. Every failed request is passed to postErrorTo with toastEvent instead of
 * being posted.
 */
package com.lorroro.m.ui.trade.commodity.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CommodityPageEntity
import com.entity.ContentInfo
import com.entity.WikiChannelRankingEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityAlbumEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityBrandStoreEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityHeadInfoEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityRankingEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityWelfareAgencyEntity
import com.lorroro.m.ui.trade.commodity.model.repository.CommodityRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommodityViewModel(application: Application) : BaseAndroidViewModel(application) {
    val commodityPage = MutableLiveData<ApiModel<CommodityPageEntity>>()
    val brandStore = MutableLiveData<CommodityBrandStoreEntity>()
    val headInfo = MutableLiveData<CommodityHeadInfoEntity>()
    val album = MutableLiveData<CommodityAlbumEntity>()
    /**
     * First is the welfare agency data, second the ranking data; either side is null when its
     * request failed, and the welfare side is also null when it is incomplete.
     */
    val welfareRanking = MutableLiveData<Pair<CommodityWelfareAgencyEntity?, CommodityRankingEntity?>>()
    val mallRecommendList = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val pageNumber = MutableLiveData<Int>()

    private val commodityRepository by lazy { CommodityRepository() }


    /**
     * Filled from the brand store response; stays empty until that request succeeds, or if its
     * more_brand_link is null.
     */
    var moreBrandLink: String = ""
    var selectedFilter: String = ""

    /**
     * 数据请求逻辑
     */
    private fun loadCommodityWithHeadData() {
        // All five async calls start before any await, so the requests run at the same time inside
        // this coroutine.
        viewModelScope.launch {
            val resBrand = async { commodityRepository.getBrandStoreList() }
            val resHeadInfo = async { commodityRepository.getCommodityHeadInfo() }
            val resRanking = async { commodityRepository.getRankingList() }
            val resWelfareAgency = async { commodityRepository.getWelfareAgency() }
            val resAlbumList = async { commodityRepository.getAlbumList() }

            // Results are awaited in this fixed order, so LiveData posts follow it even if another
            // request finishes first.
            resBrand.await().onSuccess {
                brandStore.postValue(it.data)
                moreBrandLink = it.data.more_brand_link ?: ""
            }.onError {
                postErrorTo(it, toastEvent)
            }
            resHeadInfo.await().onSuccess {
                headInfo.postValue(it.data)
            }.onError {
                postErrorTo(it, toastEvent)
            }
            resAlbumList.await().onSuccess {
                album.postValue(it.data)
            }.onError {
                postErrorTo(it, toastEvent)
            }
            // Welfare and ranking are awaited together so both always arrive as one Pair; the
            // page-1 recommendation fetch starts only after every earlier await has returned.
            postWelfareAndRanking(resWelfareAgency.await(), resRanking.await())
            fetchMallRecommend(1)
        }
    }

    /**
     * 商城好物区接口
     */
    private fun fetchMallRecommend(page: Int) {
        viewModelScope.launch {
            commodityRepository.getRecommendList(page)
                .onSuccess {
                    handleApiModel(it, mallRecommendList)
                }.onError {
                    postErrorTo(it, toastEvent)
                }
        }
    }

    /**
     * Page 1 refreshes the whole screen, including the recommendations; for example, page 3 only
     * appends recommendation data.
     */
    fun loadPage(page: Int) {
        if (page == 1) {
            pageNumber.postValue(page)
            loadCommodityWithHeadData()
        } else {
            fetchMallRecommend(page)
        }
    }

    val wikiChannelRankings = HashMap<Int, WikiChannelRankingEntity>()

    private fun postWelfareAndRanking(welfareResult: Result<ApiModel<CommodityWelfareAgencyEntity>>, rankingResult: Result<ApiModel<CommodityRankingEntity>>) {
        if (welfareResult is Result.Success && rankingResult is Result.Success) {
            val welfareAgencyEntity = welfareResult.data.data
            // When both requests succeed, welfare data is kept only if it has a blind box and at
            // least one banner; otherwise it becomes null.
            if (welfareAgencyEntity.blind_box_info != null && !welfareAgencyEntity.welfare_agency_banner_list.isNullOrEmpty()) {
                welfareRanking.postValue(Pair(welfareAgencyEntity, rankingResult.data.data))
                return
            } else {
                welfareRanking.postValue(Pair(null, rankingResult.data.data))
                return
            }
        }
        // When only welfare succeeds, its data is posted without the blind box and banner check.
        if (welfareResult is Result.Success) {
            welfareRanking.postValue(Pair(welfareResult.data.data, null))
            return
        }
        if (rankingResult is Result.Success) {
            welfareRanking.postValue(Pair(null, rankingResult.data.data))
            return
        }
        // Both requests failed; a Pair of nulls is still posted so observers always get a value.
        welfareRanking.postValue(Pair(null, null))
    }
}
