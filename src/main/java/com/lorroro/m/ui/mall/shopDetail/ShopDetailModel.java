/*
 * Wraps the shop-centre endpoints. Each method takes the shop's user id, builds a
 * MallApi.ShopCenter client through RetrofitFactory.createTapiClass on every call, and returns an
 * RxJava Observable of the server's ApiModel response. The methods subscribe to nothing and pick
 * no threads; ShopDetailViewModel does both and combines the banner, goods and coupon calls into
 * one page result.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.ShopBannerInfo;
import com.lorroro.lib.web.ApiModel;
import com.entity.HZUserInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class ShopDetailModel {

    public Observable<ApiModel<HZUserInfo>> getShopInfo(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getShopBrandInfo(user_id);
    }

    public Observable<ApiModel<ApiList<MallGoodsInfo>>> getHotGoods(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getRecommendGoods(user_id);
    }

    public Observable<ApiModel<ApiList<ShopBannerInfo>>> getBannerList(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getRecommendBanner(user_id);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getCouponList(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getShopCouponList(user_id);
    }


}
