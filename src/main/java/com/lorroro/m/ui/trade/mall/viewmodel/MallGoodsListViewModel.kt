/*
 * Loads mall goods, wiki, brand and search-filter data through a repository and publishes the
 * results as LiveData for the screen to observe. Each public method launches a coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. The coroutine calls one
 * repository loader and hands a success to handleApiModel or handleApiPair along with the target
 * LiveData. Failures go to errorLiveData through postErrorTo or to the base class's postError.
 * Calls are independent, and concurrent requests deliver in completion order.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.entity.CouponFilter
import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.MallGoodsListModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

class MallGoodsListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on the first load call and shared by every method afterwards.
     */
    private val mMallGoodsListRepository by lazy { MallGoodsListModel() }
    /**
     * Each response is paired with the sort_type it was requested with, so an observer can match a
     * page to its sort order.
     */
    @JvmField
    val mallGoodsListData = MutableLiveData<Pair<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>, Int>>()
    var goodsListLiveData = MutableLiveData<Pair<ApiModel<MallApiList<MallGoodsInfo>>, Int>>()
    var contentListLiveData = MutableLiveData<ApiModel<MallApiList<ContentInfo>>>()
    @JvmField
    val bindBoxWikiLiveData = MutableLiveData<ApiModel<MallApiList<ContentInfo>>>()

    @JvmField
    val searchFilterLiveData = MutableLiveData<ApiModel<List<CouponFilter>>>()

    /**
     * Only getBindBoxWiki and both getMallGoodsList overloads post here; the other loaders report
     * through postError.
     */
    @JvmField
    val errorLiveData = MutableLiveData<Throwable>()

    fun getBindBoxWiki(page: Int) {
        viewModelScope.launch {
            mMallGoodsListRepository.loadBindBoxWiki(page).onSuccess {
                handleApiModel(it, bindBoxWikiLiveData)
            }.onError { postErrorTo(it, errorLiveData) }
        }
    }

    fun getCategoryBrandsList(categoryId: String?) {
        viewModelScope.launch {
            mMallGoodsListRepository.loadCategoryBrands(categoryId).onSuccess {
                handleApiModel(it, contentListLiveData)
            }.onError { postError(it) }
        }
    }

    fun getMallGoodsList(page: Int) {
        viewModelScope.launch {
            mMallGoodsListRepository.loadMallGoodsPage(page).onSuccess {
                handleApiModel(it, bindBoxWikiLiveData)
            }.onError { postErrorTo(it, errorLiveData) }
        }
    }

    fun getMallGoodsList(entryParams: GoodsListEntryParams, provinceId: String?, page: Int) {
        viewModelScope.launch {
            // When the loader returns null, the safe calls skip both handlers, so nothing is
            // posted.
            mMallGoodsListRepository.loadMallGoodsList(entryParams, provinceId, page)?.onSuccess {
                handleApiPair(Pair(it, entryParams.sort_type), mallGoodsListData)
            }?.onError { postErrorTo(it, errorLiveData) }
        }
    }

    fun getSearchFilter(categoryId: String?, tag: String?, couponId: String?) {
        viewModelScope.launch {
            mMallGoodsListRepository.loadSearchFilter(categoryId, tag, couponId).onSuccess {
                handleApiModel(it, searchFilterLiveData)
            }.onError { postError(it) }
        }
    }
}
