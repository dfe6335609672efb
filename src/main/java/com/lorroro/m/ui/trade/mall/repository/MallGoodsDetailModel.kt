/*
 * Fetches data for a mall goods detail screen. Each suspend function asks
 * RetrofitManager.createServiceB for a Retrofit service, makes one request, and hands the response
 * to executeResponse inside safeApiCall, which returns a Result wrapping an ApiModel. Four
 * functions use the MallGoodsDetail service and getCouponTips uses the Coupon service. The class
 * keeps no state, so the calls can be made in any order.
 */
package com.lorroro.m.ui.trade.mall.repository

import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.SkuFilter
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class MallGoodsDetailModel : BaseRepository() {

    suspend fun getSpuInfo(
        spuId: String?,
        type: Int,
        provinceId: String?
    ): Result<ApiModel<MallGoodsInfo>> = safeApiCall {
        val api = RetrofitManager.createServiceB(MallApi.MallGoodsDetail::class.java)
        executeResponse(api.getGoodsInfo(spuId, type, provinceId))
    }

    /**
     * Despite its name, this calls getWikiRecommend, with the same three arguments as getSpuInfo.
     */
    suspend fun getSpuList(
        spuId: String?,
        type: Int,
        provinceId: String?
    ): Result<ApiModel<MutableList<MallGoodsInfo>>> = safeApiCall {
        val api = RetrofitManager.createServiceB(MallApi.MallGoodsDetail::class.java)
        executeResponse(api.getWikiRecommend(spuId, type, provinceId))
    }

    /**
     * Unlike the two calls above, this sends no provinceId.
     */
    suspend fun getSkuList(
        spuId: String?,
        type: Int
    ): Result<ApiModel<SkuFilter>> = safeApiCall {
        val api = RetrofitManager.createServiceB(MallApi.MallGoodsDetail::class.java)
        executeResponse(api.getSkuList(spuId, type))
    }

    /**
     * The page number is passed through unchanged.
     */
    suspend fun getRelatedList(
        objId: String?,
        page: Int,
        objType: String?,
        params: String?
    ): Result<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> = safeApiCall {
        val api = RetrofitManager.createServiceB(MallApi.MallGoodsDetail::class.java)
        executeResponse(api.getRelatedWikiList(objId, page, objType, params))
    }

    suspend fun getCouponTips(
        goodsId: String?,
        shopId: String?
    ): Result<ApiModel<ApiList<String>>> = safeApiCall {
        val api = RetrofitManager.createServiceB(MallApi.Coupon::class.java)
        executeResponse(api.getCouponTips(goodsId, shopId))
    }
}
