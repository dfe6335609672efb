/*
 * Fetches photo and content lists from the Api service as suspend calls. Each method asks
 * RetrofitManager for the service with the default timeout, makes one request and passes the
 * response to executeResponse inside safeApiCall. Callers therefore get a nullable Result rather
 * than the raw response.
 */
package com.lorroro.m.ui.model

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.PhotoListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PhotoListRepository : BaseRepository() {

    /**
     * 获取指定人的注解
     */
    suspend fun getPersonalHomepageInfo(uid: String?, page: String?, type: String?, sortType: String?): Result<ApiModel<ApiList<ContentInfo>>>? {
        return safeApiCall {
            // All four arguments go to the request unchanged as nullable strings, so page and
            // sortType are not checked or converted here.
            val result = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getHomePageList(uid, page, type, sortType)
            executeResponse(result)
        }
    }

    /**
     * 获取指定人的所有文章(带缓存)
     */
    suspend fun getPersonalHomepageInfoWithCache(uid: String?, page: String?, type: String?, sortType: String?, function: CallbackHolder<ApiModel<ApiList<ContentInfo>>>.() -> Unit) {
        // Unlike the other methods, this returns nothing: results reach the CallbackHolder set up
        // by function, and the value safeCacheApiCall hands to this lambda becomes the last
        // argument of getHomePageListWithCache.
        safeCacheApiCall(function, {
            val result = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getHomePageListWithCache(uid, page, type, sortType, it)
            executeResponse(result)
        })
    }

    /**
     * 获取自己相册里的注解
     */
    suspend fun getPicList(page: String?): Result<ApiModel<ApiList<PhotoListInfo>>>? {
        return safeApiCall {
            val result = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getMyNotes(page)
            executeResponse(result)
        }
    }

    /**
     * 获取案例的热门/最新排序列表
     */
    suspend fun getPicListHotOrTime(uid: String?, searchType: String?, page: String?): Result<ApiModel<ApiList<PhotoListInfo>>>? {
        return safeApiCall {
            val result = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getUserNotes(uid, searchType, page)
            executeResponse(result)
        }
    }

}
