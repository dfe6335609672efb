/*
 * Wraps each store-related network call in a suspend function that returns a Result. Every method
 * follows the same path: it builds a StoreApi proxy from RetrofitHelper.mainRetrofit, calls one
 * endpoint with its arguments, and passes the response to executeResponse inside safeApiCall.
 * safeApiCall comes from BaseRepository, which decides how failures become a Result. The class
 * keeps no state, so the methods can be called in any order and from any coroutine.
 */
package com.lorroro.m.ui.trade.store.model.repository

import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.StoreInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.store.model.StoreApi
import com.lorroro.m.ui.trade.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.CategoryArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreDynamicEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreTalkEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.trade.store.model.entity.WikiArrayEntity

/**
 * The class has no fields. A new StoreApi proxy is created inside each call rather than stored, so
 * instances share nothing between requests.
 */
class StoreRepository : BaseRepository() {
    /**
     * Loads the category list for the store identified by sid. The response is typed as
     * CategoryArrayEntity, wrapped in ApiModel.
     */
    suspend fun getCategoryList(sid: String): Result<ApiModel<CategoryArrayEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getCategoryList(sid)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Despite its name, this calls the getStoreHome endpoint and types the body as StoreUserInfo.
     */
    suspend fun getStoreInfo(sid: String): Result<ApiModel<StoreUserInfo>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getStoreHome(sid)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Takes no page argument. Whatever the endpoint returns for sid comes back in a single
     * request.
     */
    suspend fun getStoreTalkaboutList(sid: String): Result<ApiModel<StoreTalkEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getTalkList(sid)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * The argument is a user id, not a store id, although the call still goes through StoreApi.
     * The body is typed as HZUserInfo.
     */
    suspend fun getUserInfo(uid: String): Result<ApiModel<HZUserInfo>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getUserInfo(uid)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Narrows the wiki list by both store and category. The page number is forwarded as given,
     * with no range check here.
     */
    suspend fun getStoreWikiList(
        sid: String, categoryId: String, page: Int
    ): Result<ApiModel<WikiArrayEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getWikiList(sid, categoryId, page)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * This call and the two after it are paged. Each forwards sid and page unchanged to its own
     * endpoint.
     */
    suspend fun getStoreCase(sid: String, page: Int): Result<ApiModel<CaseArrayEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getCaseList(sid, page)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Same shape as getStoreCase, but it reads from getDynamicList and yields StoreDynamicEntity.
     */
    suspend fun getStoreDynamicList(sid: String, page: Int): Result<ApiModel<StoreDynamicEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getDynamicList(sid, page)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * This is the only method not keyed by a store id. A null keyword is passed straight to
     * searchStores, and the rows come back as Rows of StoreInfo.
     */
    suspend fun storeSearch(keyword: String?, page: Int): Result<ApiModel<Rows<StoreInfo>>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.searchStores(keyword, page)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Shares StoreContentEntity as its result type with getCardList, but it calls getDesignerCards
     * and has no sort argument.
     */
    suspend fun getDesignerCardList(sid: String, page: Int): Result<ApiModel<StoreContentEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getDesignerCards(sid, page)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * sort is forwarded as a plain Int after page. Its allowed values are set by the endpoint, not
     * checked here.
     */
    suspend fun getCardList(
        sid: String, page: Int, sort: Int
    ): Result<ApiModel<StoreContentEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getStoreCards(sid, page, sort)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * Both sid and type are sent as strings to getReserveInfo, in that order.
     */
    suspend fun getReserveinfo(
        sid: String, type: String
    ): Result<ApiModel<ReserveEntity>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                val response = storeApi.getReserveInfo(sid, type)
                executeResponse(response)
            }, errorMessage = ""
        )

    /**
     * All six parameters are Strings, so a misordered argument still compiles. Any change to the
     * call below must keep the endpoint's order. The body is typed Any?, so callers can rely only
     * on the success or failure of the Result.
     */
    suspend fun postReserve(
        sid: String,
        type: String,
        phone: String,
        area_name: String,
        wiki_id: String,
        area_code: String
    ): Result<ApiModel<Any?>> =
        safeApiCall(
            call = {
                val storeApi = RetrofitHelper.mainRetrofit.create<StoreApi>(
                        StoreApi::class.java
                )
                // The API takes wiki_id right after sid, unlike this method's parameter order
                val response = storeApi.reserveStore(sid,wiki_id,type,phone,area_name,area_code)
                executeResponse(response)
            }, errorMessage = ""
        )
}
