/*
 * Fetches special-house data: the area list, filter options, article lists by keyword, tab or
 * area, and search hints. Each method asks RetrofitManager.createServiceDefaultTimeout for an
 * Api.SpecialHouse service and calls one endpoint. It passes the response to executeResponse and
 * wraps that step in safeApiCall, so callers receive a Result of ApiModel. The methods share no
 * state and can be called in any order. All of them are suspend functions and must run inside a
 * coroutine.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ArticleChooseEntity
import com.entity.BannerArticle
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.SearchHintListEntity
import com.entity.ShareHouseAddressList
import com.entity.SpecialHouseParentEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class SpecialHouseModel : BaseRepository() {

    suspend fun getArticleAreaList(): Result<ApiModel<ShareHouseAddressList>> = safeApiCall {
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getAreaList())
    }

    suspend fun getArticleFilter(): Result<ApiModel<List<SpecialHouseParentEntity>>> = safeApiCall {
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getAllSelect())
    }

    suspend fun getArticleListByKeyword(
        page: Int,
        params: String?,
        lid: String?,
        keyword: String?,
        requestId: String?
    ): Result<ApiModel<ArticleChooseEntity>> = safeApiCall {
        // All five arguments go to getArticleList416 in the same order, and null strings are
        // passed on as they are.
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getArticleList416(page, params, lid, keyword, requestId))
    }

    suspend fun getArticleListByTab(
        page: Int,
        params: String?,
        tab: String?,
        location: String?
    ): Result<ApiModel<Rows<BannerArticle>>> = safeApiCall {
        // The tab and location strings reach the getArticle endpoint as they are, after page and
        // params.
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getArticle(page, params, tab, location))
    }

    suspend fun getArticleListByArea(
        params: String?,
        lid: String?,
        areaCode: String?,
        requestId: String?,
        orderType: Int,
        page: Int
    ): Result<ApiModel<ApiList<ContentInfo>>> = safeApiCall {
        // The endpoint takes the same order as this method, with params first and page last, and
        // orderType stays an Int.
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getArticleList(params, lid, areaCode, requestId, orderType, page))
    }

    suspend fun getSearchHint(type: String?): Result<ApiModel<SearchHintListEntity>> = safeApiCall {
        executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.SpecialHouse::class.java).getChannelSearchPreKey(type))
    }
}
