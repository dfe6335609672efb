/*
 * Loads map-depot photo lists, filters, tags and big-tag pages through MapDepotModel and publishes
 * each result on its own LiveData for observers. Each load call starts a coroutine in
 * viewModelScope, sends a successful ApiModel to its LiveData through handleApiModel, and sends
 * failures through postErrorTo to one of two shared error streams. The big-tag loaders also read
 * and write BigTagCache, so offline screens can show the last saved data.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HotTagInfo
import com.lorroro.m.entity.InjoyActivityInfo
import com.entity.PhotoListInfo
import com.entity.Rows
import com.entity.SpecialHouseParentEntity
import com.entity.WaterFallInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.net.cache.BigTagCache
import com.lorroro.m.ui.model.MapDepotModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NetworkUtils
import kotlinx.coroutines.launch

class MapDeportViewModel(application: Application) : BaseAndroidViewModel(application) {
    var photoList = MutableLiveData<ApiModel<Rows<PhotoListInfo>>>()
    @JvmField
    var waterFallResult = MutableLiveData<ApiModel<WaterFallInfo>>()
    @JvmField
    var recommendPhoto = MutableLiveData<ApiModel<WaterFallInfo>>()
    var bigTagContent = MutableLiveData<ApiModel<WaterFallInfo>>()
    var bigTagHead = MutableLiveData<ApiModel<WaterFallInfo>>()
    @JvmField
    var recommTag = MutableLiveData<ApiModel<HotTagInfo>>()
    var photoFilter = MutableLiveData<ApiModel<List<SpecialHouseParentEntity>>>()
    @JvmField
    var tagSearchResult = MutableLiveData<ApiModel<InjoyActivityInfo>>()
    /**
     * Shared failure stream for the photo filter, recommended photos, waterfall, map list and tag
     * search loads, and for a failed offline big-tag head read.
     */
    @JvmField
    var listError = MutableLiveData<Throwable>()
    /**
     * Shared failure stream for recommended tags, big-tag content and the online big-tag head
     * request.
     */
    @JvmField
    var tagError = MutableLiveData<Throwable>()

    /**
     * Created on the first load call, so a view model that never loads anything never builds a
     * model.
     */
    private val mapDepotModel: MapDepotModel by lazy {
        MapDepotModel()
    }


    fun loadPhotoFilter() {
        viewModelScope.launch {
            mapDepotModel.getPhotoFilter("2")
                    .onSuccess {
                        handleApiModel(it, photoFilter)
                    }
                    .onError {
                        postErrorTo(it, listError)
                    }
        }
    }

    fun loadRecommendPhoto(page: Int, imgLabel: String?, mSearchKey: String?, mOrderby: Int) {
        viewModelScope.launch {
            mapDepotModel.getRecommendPhotoResult(page, imgLabel, mSearchKey, mOrderby)
                    .onSuccess {
                        handleApiModel(it, recommendPhoto)
                    }
                    .onError {
                        postErrorTo(it, listError)
                    }
        }
    }


    /**
     * Arguments are passed by position: displayType fills isSearch, isFilter fills displayType,
     * isHousesUi fills isFilter, v1 fills isHousesUi and showAll fills isSearchTips.
     * fromNewSearch, function and feedFrom are sent empty, and imgLabel is 1.
     */
    fun loadWaterFall(photoType: String?, sortBy: Int, noradar: Int, tag_tab: String?, betag: String?, sort_by_reverse: Boolean, bytag: String?,
                      displayType: Int, isFilter: Int, isHousesUi: Int, v1: Int, showAll: Int) {
        loadWaterFallResult(photoType, "", sortBy, noradar, tag_tab, betag, sort_by_reverse, bytag,
                displayType, isFilter, isHousesUi, v1, showAll, "","", 1)
    }



    /**
     * Only beTag is changed before the request. Every other argument goes to getWaterFallResult
     * unchanged, and the result goes to waterFallResult.
     */
    fun loadWaterFallResult(photoType: String?, fromNewSearch: String?, sortBy: Int, noradar: Int, tag_tab: String?, beTag: String?, sort_by_reverse: Boolean,
                            byTag: String?, isSearch: Int, displayType: Int, isFilter: Int, isHousesUi: Int, isSearchTips: Int, function: String?, feedFrom: String?,  imgLabel: Int) {

        var mtag = beTag

        // An empty or negative index is sent as no index
        if (TextUtils.isEmpty(beTag)) {
            mtag = null
        } else {
            // A beTag of "-1" becomes null and "3" is sent as is. Text that is not a number makes
            // Integer.valueOf throw before any coroutine starts.
            val i = Integer.valueOf(mtag)
            if (i < 0) {
                mtag = null
            }
        }
        viewModelScope.launch {
            mapDepotModel.getWaterFallResult(photoType, sortBy, noradar, tag_tab, mtag, sort_by_reverse, byTag, isSearch,
                    displayType, isFilter, isHousesUi,fromNewSearch, isSearchTips, function, feedFrom, imgLabel)
                .onSuccess {
                    handleApiModel(it, waterFallResult)
                }
               .onError {
                   postErrorTo(it, listError)
               }

        }
    }


    /**
     * Results go to photoList. pIndex is passed straight through as the page index.
     */
    fun loadMapDeportList(searchWord: String?, searchSource: Int, locationType: Int, pIndex: Int) {
        viewModelScope.launch {
            mapDepotModel.getMapDeportList(searchWord, searchSource, locationType, pIndex)
                    .onSuccess {
                        handleApiModel(it, photoList)
                    }.onError {
                postErrorTo(it, listError)
            }
        }
    }

    /**
     * Failures here go to listError, not tagError, even though this is a tag search.
     */
    fun getTagSearchResult(keyword: String?, page: Int, searchType: Int) {
        viewModelScope.launch {
            mapDepotModel.getTagSearchResult(keyword, page, searchType)
                    .onSuccess { handleApiModel(it, tagSearchResult) }
                    .onError { postErrorTo(it, listError) }
        }
    }

    fun loadRecommTag() {
        viewModelScope.launch {
            mapDepotModel.getRecommTag()
                    .onSuccess {
                        handleApiModel(it, recommTag)
                    }.onError {
                        postErrorTo(it, tagError)
                    }
        }
    }

    fun loadBigTagContent(tagid: String?, p: Int, ctx: Context) {
        // Later pages always try the network. Only page 1 checks connectivity, because only page 1
        // has a cached copy to fall back on.
        if (p != 1 || NetworkUtils.isNetworkAvailable(ctx)) {
            viewModelScope.launch {
                mapDepotModel.getBigTagContent(tagid, p)
                        .onSuccess {
                            // Only page 1 is cached, and it is saved before observers are
                            // notified, so the next offline first-page load sees this data.
                            if (p == 1) BigTagCache.saveBigTag(ctx, it.data, tagid)
                            handleApiModel(it, bigTagContent)
                        }.onError {
                            postErrorTo(it, tagError)
                        }
            }
        } else {
            // First page while offline: fall back to the cached content
            if (BigTagCache.getBigTag(ctx, tagid).code == 1) {
                try {
                    val model = BigTagCache.getBigTag(ctx, tagid)
                    handleApiModel(model, bigTagContent)
                } catch (e: Exception) {
                    postErrorTo(e, tagError)
                }
            } else {
                // Setting value directly, rather than posting it, means this branch must run on
                // the main thread.
                tagError.value = ErrorUtils.toUserException(Throwable())
            }
        }
    }



    /**
     * Unlike the content loader, this reads the cached head without checking its code and does so
     * for every call made while offline.
     */
    fun loadBigTagHead(tagid: String?, ctx: Context) {
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            try {
                val model = BigTagCache.getBigTagHead(ctx, tagid)
                handleApiModel(model, bigTagHead)
            } catch (e: Exception) {
                // An offline cache failure goes to listError, while an online request failure goes
                // to tagError.
                postErrorTo(e, listError)
            }
        } else {
            viewModelScope.launch {
                mapDepotModel.getBigTagHead(tagid)
                        .onSuccess {
                            handleApiModel(it, bigTagHead)
                            // Observers are notified before the head is cached, so saving happens
                            // after the UI already has the data.
                            BigTagCache.saveBigTagHead(ctx, it.data, tagid)
                        }.onError {
                            postErrorTo(it, tagError)
                        }
            }
        }
    }

}
