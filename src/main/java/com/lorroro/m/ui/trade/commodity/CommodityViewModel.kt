/*
 * Loads a paged content feed. Page 1 requests the first content list and the channel header
 * together, zips them into one CommodityPageEntity result and stores the header's brand, store and
 * ranking links. Later pages request only the content list. Results and errors are handed to the
 * base class's dispatchResult and dispatchError along with the matching LiveData, and each
 * subscription is added to disposables.
 */
package com.lorroro.m.ui.trade.commodity

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.ApiList
import com.entity.CommodityPageEntity
import com.entity.ContentInfo
import com.entity.WikiChannelHeadEntity
import com.entity.WikiChannelRankingEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.MallApi.MallCenter
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CommodityViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Holds the merged page-1 result; getPageLiveData returns this field.
     */
    private val pageNumLiveData = MutableLiveData<ApiModel<CommodityPageEntity>>()
    /**
     * Holds later content pages; getContentLiveData returns this field.
     */
    private val pageLiveData = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    /**
     * Receives the value 1 when a page-1 load starts; getPageNumLiveData returns this field.
     */
    private val contentLiveData = MutableLiveData<Int>()
    /**
     * Stays empty until a successful page-1 merge or a setter replaces it; a null header link is
     * also stored as empty.
     */
    private var brandLink: String = ""
    private var storeLink: String = ""
    private var rankingInfoLink: String = ""
    /**
     * getRankingCache returns this same map instance, so every caller shares its contents.
     */
    private val rankingCache = HashMap<Int, WikiChannelRankingEntity>()

    fun getPageNumLiveData() = contentLiveData
    fun getPageLiveData() = pageNumLiveData
    fun getContentLiveData() = pageLiveData
    fun getRankingCache() = rankingCache
    fun getBrandLink() = brandLink
    fun getStoreLink() = storeLink
    fun getRankingInfoLink() = rankingInfoLink

    fun setBrandLink(link: String) {
        this.brandLink = link
    }
    fun setStoreLink(link: String) {
        this.storeLink = link
    }
    fun setRankingInfoLink(link: String) {
        this.rankingInfoLink = link
    }

    /**
     * Page 1 posts 1 to contentLiveData and then starts the combined header-and-list request; any
     * other number, such as 3, loads only that content page.
     */
    fun loadPage(pageNum: Int) {
        if (pageNum == 1) {
            contentLiveData.postValue(pageNum)
            loadInitialData()
        } else {
            loadRecommendPage(pageNum)
        }
    }

    private fun loadInitialData() {
        // Each request subscribes on Schedulers.io(), so zip runs the two requests at the same
        // time rather than one after the other.
        val headCall = RetrofitManager.createServiceT(MallCenter::class.java).wikiChannelHead.subscribeOn(Schedulers.io())
        val firstPageCall = RetrofitManager.createServiceT(MallCenter::class.java).getContentWikiList(1).subscribeOn(Schedulers.io())
        // zip emits once both responses have arrived; if either request fails, the error callback
        // receives it and mergeChannelData does not run.
        disposables.add(
            Observable.zip(firstPageCall, headCall, BiFunction<ApiModel<ApiList<ContentInfo>>, ApiModel<WikiChannelHeadEntity>, ApiModel<CommodityPageEntity>>{ t1, t2 ->
                mergeChannelData(this, t1, t2)
            })
                .subscribe({
                    onInitialLoaded(this, it)
                }, {
                    onInitialError(this, it)
                })
        )
    }

    private fun loadRecommendPage(pageNum: Int) {
        // Later pages need no header, so this single list response goes straight to onPageLoaded.
        val pageCall = RetrofitManager.createServiceT(MallCenter::class.java).getContentWikiList(pageNum).subscribeOn(Schedulers.io())
        disposables.add(
            pageCall.subscribeOn(Schedulers.io()).subscribe({
            onPageLoaded(this, it)
        }, {
            onPageError(this, it)
        }))
    }

    companion object {
        // Combines the first recommend page with the channel header and stores the header's links.
        private fun mergeChannelData(
            viewModel: CommodityViewModel,
            t1: ApiModel<ApiList<ContentInfo>>, t2: ApiModel<WikiChannelHeadEntity>): ApiModel<CommodityPageEntity> {
            // Starts with no data or code set; only the success branch fills in data.
            val mallPageBaseApiModel = ApiModel<CommodityPageEntity>()
            // Success needs both codes to equal 1. Otherwise the header's failing code takes
            // priority: header 0 with list 500 gives 0, and header 1 with list 2 gives 2.
            if (t2.code == 1 && t1.code == 1) {
                mallPageBaseApiModel.data = CommodityPageEntity(t1.data, t2.data)
                mallPageBaseApiModel.code = 1
                // Setting the links inside the zip function means they are already stored when
                // onInitialLoaded dispatches the result.
                viewModel.brandLink = t2.data.more_brand_link ?: ""
                viewModel.storeLink = t2.data.more_store_link ?: ""
                viewModel.rankingInfoLink = t2.data.more_ranking_info_link ?: ""
            } else {
                val code = t2.code
                if (code != 1) {
                    mallPageBaseApiModel.code = code
                } else if (t1.code != 1) {
                    mallPageBaseApiModel.code = t1.code
                }
            }
            return mallPageBaseApiModel
        }

        private fun onInitialLoaded(viewModel: CommodityViewModel, model: ApiModel<CommodityPageEntity>) {
            // The merged page-1 model is dispatched to pageNumLiveData, which getPageLiveData
            // returns.
            viewModel.dispatchResult(model, viewModel.getPageLiveData())
        }

        private fun onInitialError(viewModel: CommodityViewModel, throwable: Throwable) {
            // Both load paths report failures through the same error LiveData, so observers cannot
            // tell a page-1 error from a later-page error by which channel it arrives on.
            viewModel.dispatchError(throwable, viewModel.getErrorLiveData())
        }

        private fun onPageLoaded(mallViewModel: CommodityViewModel,
                                 currentCommodityPageBaseApiModel: ApiModel<ApiList<ContentInfo>>) {
            // The later-page list is dispatched to pageLiveData, which getContentLiveData returns.
            mallViewModel.dispatchResult(currentCommodityPageBaseApiModel, mallViewModel.getContentLiveData())
        }

        private fun onPageError(mallViewModel: CommodityViewModel, throwable: Throwable) {
            mallViewModel.dispatchError(throwable, mallViewModel.getErrorLiveData())
        }
    }

}
