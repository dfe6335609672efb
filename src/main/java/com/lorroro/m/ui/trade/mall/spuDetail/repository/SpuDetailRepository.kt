package com.lorroro.m.ui.trade.mall.spuDetail.repository

import com.entity.ApiList
import com.entity.CouponInfo
import com.entity.CouponReceiveInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.mall.model.WikiApi

/**
 * Each call builds the WikiApi service from RetrofitManager and runs through safeApiCall with the
 * same fallback message 获取失败. getCouponList scopes coupons to a goods and shop, getShopCouponList
 * to a shop only.
 */
class SpuDetailRepository : BaseRepository() {
    /**
     * 优惠券待领取
     */
    suspend fun getCouponList(goods_id: String, shop_id: String): Result<ApiModel<ApiList<CouponInfo>>> = safeApiCall(
        call = {
            RetrofitManager.createService(WikiApi::class.java).getCanReceiveCoupons(goods_id, shop_id).executeResponse()
        }, "获取失败"
    )

    /**
     * 优惠券待领取店铺
     */
    suspend fun getShopCouponList(shop_id: String): Result<ApiModel<ApiList<CouponInfo>>> = safeApiCall(
        call = {
            RetrofitManager.createService(WikiApi::class.java).getShopExclusiveCoupons(shop_id).executeResponse()
        }, "获取失败"
    )

    /**
     * 领取优惠券
     */
    suspend fun getCoupon(coupon_id: String): Result<ApiModel<CouponReceiveInfo>> = safeApiCall(
        call = {
            RetrofitManager.createService(WikiApi::class.java).receiveCoupon(coupon_id).executeResponse()
        }, "获取失败"
    )
}
