/*
 * Wraps the mall coupon endpoints as RxJava 1 observables, for CouponViewModel to call. Each
 * method creates a fresh Coupon client through RetrofitFactory and passes its arguments through
 * unchanged. No scheduler is applied here, so the caller decides which thread the request runs on.
 */
package com.lorroro.m.ui.mall.coupon;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class CouponModel {

    /**
     * Builds a new client on every call instead of caching one, so the model itself keeps no state
     * between requests.
     */
    public Observable<ApiModel<ApiList<CouponInfo>>> getMyCouponList(int cate_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getMyCouponList(cate_id);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getSelectList(int cate_id, String sku_token, String s_coupon_list,
                                                                   String meal_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getSelectList(cate_id, sku_token, s_coupon_list,
                meal_id);
    }

    public Observable<ApiModel<CouponInfo>> pullCoupon(String couponCode, String skuToken) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).pullCoupon(couponCode, skuToken);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getShopSelectList(String shop_id, String sku_token, String tab_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getShopSelectList(shop_id, sku_token, tab_id);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getRecommendList(int tab, String sku_ids, String city_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getRecommendList(tab, sku_ids, city_id);
    }
}
