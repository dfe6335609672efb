/*
 * Builds RxJava 2 Observables for the goods-detail screen's requests: goods info, sku list,
 * recommended goods, coupon tips, coupon lists and coupon claiming. Each method asks
 * RetrofitFactory for the MallGoodsDetail or Coupon client and returns that client's call as is.
 * Scheduling, result routing and error handling are left to MallGoodsDetailViewModel.
 */
package com.lorroro.m.ui.mall.spuDetail.net;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.entity.CouponReceiveInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.SkuFilter;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.List;

import io.reactivex.Observable;

public class MallGoodsDetailModel {

    /**
     * province_id is forwarded with spu_id and type; the recommended-goods request below takes the
     * same three values.
     */
    public Observable<ApiModel<MallGoodsInfo>> getSpuInfo(String spu_id, int type, String province_id) {
        return RetrofitFactory.createTapiClass(MallApi.MallGoodsDetail.class).getMallGoodsDetail(spu_id, type, province_id);
    }

    /**
     * Same request as SkuFilterModel.getSkuFilter, but it returns an RxJava 2 Observable so the
     * view model can zip it with getSpuInfo.
     */
    public Observable<ApiModel<SkuFilter>> getSkuList(String spu_id, int type) {
        return RetrofitFactory.createTapiClass(MallApi.MallGoodsDetail.class).getSkuList(spu_id, type);
    }

    public Observable<ApiModel<List<MallGoodsInfo>>> getSpuList(String spu_id, int type, String province_id) {
        return RetrofitFactory.createTapiClass(MallApi.MallGoodsDetail.class).getMallGoodsRecommendList(spu_id, type, province_id);
    }

    public Observable<ApiModel<ApiList<String>>> getCouponTips(String goods_id, String shop_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getGoodsTips(goods_id, shop_id);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getCouponList(String goods_id, String shop_id, int limit) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getReceiveList(goods_id, shop_id);
    }

    public Observable<ApiModel<ApiList<CouponInfo>>> getShopCouponList(String shop_id, int limit) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getShopCouponList(shop_id);
    }

    /**
     * coupon_id is the only input; the view model pairs it with the response so subscribers know
     * which coupon a result belongs to.
     */
    public Observable<ApiModel<CouponReceiveInfo>> getCoupon(String coupon_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getCoupon(coupon_id);
    }

}
