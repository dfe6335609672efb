package com.lorroro.m.ui.mall.shopDetail;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

/**
 * Each method builds a ShopCenter client and returns the request observable; the request runs only
 * once it is subscribed.
 */
public class ShopDetailModel {

    public Observable<ApiModel<HZUserInfo>> getShopInfo(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getHome(user_id);
    }

    public Observable<ApiModel<ApiList<MallGoodsInfo>>> getHotGoods(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getRecemmendGoods(user_id);
    }

    public Observable<ApiModel<ApiList<ShopBannerInfo>>> getBannerList(String user_id) {
        return RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getRecommendBanner(user_id);
    }


}
