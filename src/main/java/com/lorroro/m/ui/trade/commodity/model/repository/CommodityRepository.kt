/*
 * Fetches commodity-page data from six endpoints of CommodityApi, one suspend method per endpoint,
 * each returning a Result around an ApiModel of that endpoint's entity. Every method follows the
 * same path: build the API from RetrofitHelper.groupRetrofit, await one call, hand the response to
 * executeResponse, all inside safeApiCall from BaseRepository. The methods are independent and can
 * be called in any order.
 */
package com.lorroro.m.ui.trade.commodity.model.repository

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.m.ui.trade.commodity.model.CommodityApi
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityAlbumEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityBrandStoreEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityHeadInfoEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityRankingEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityWelfareAgencyEntity

/**
 * Holds no fields, so calls keep no state between them beyond the shared groupRetrofit.
 */
class CommodityRepository : BaseRepository(){
    /**
     * The page value is passed to the API unchanged, with no range check here.
     */
    suspend fun getRecommendList(page : Int): Result<ApiModel<ApiList<ContentInfo>>> = safeApiCall {
        // A new service proxy is created on every call rather than cached in a field.
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getRecommendList(page)
        executeResponse(response)
    }

    suspend fun getCommodityHeadInfo(): Result<ApiModel<CommodityHeadInfoEntity>> = safeApiCall {
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getHeadInfo()
        executeResponse(response)
    }

    suspend fun getBrandStoreList(): Result<ApiModel<CommodityBrandStoreEntity>> = safeApiCall {
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getBrandStoreList()
        executeResponse(response)
    }

    suspend fun getWelfareAgency(): Result<ApiModel<CommodityWelfareAgencyEntity>> = safeApiCall {
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getWelfareAgencyList()
        executeResponse(response)
    }

    suspend fun getRankingList(): Result<ApiModel<CommodityRankingEntity>> = safeApiCall {
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getRankingList()
        executeResponse(response)
    }

    /**
     * Follows the same create, call and executeResponse pattern as the methods above.
     */
    suspend fun getAlbumList(): Result<ApiModel<CommodityAlbumEntity>> = safeApiCall {
        val api = RetrofitHelper.groupRetrofit.create(CommodityApi::class.java)
        val response = api.getAlbumList()
        executeResponse(response)
    }
}
