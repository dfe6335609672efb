/*
 * Wraps three set-meal requests as Rx Observables: replacement-goods details, set-meal details and
 * price calculation. Each method gets a MallApi.SetmealDetail instance from
 * RetrofitFactory.createTapiClass on every call and returns its Observable without subscribing, so
 * no request starts until a caller subscribes.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ReplaceGoodsEntity;
import com.lorroro.m.entity.SetMealDetailsEntity;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class SetmealModel {
    //获取换货详情
    public Observable<ApiModel<ReplaceGoodsEntity>> getReplaceGoods(String meal_id, String group, String sku_id, String goods_id) {
        return RetrofitFactory.createTapiClass(MallApi.SetmealDetail.class).getReplaceGoods(meal_id, group, sku_id, goods_id);
    }
    //套餐详情
    public Observable<ApiModel<SetMealDetailsEntity>> getMealInfo(String meal_id) {
        // The second argument is always the fixed string "1"; only meal_id varies between calls.
        return RetrofitFactory.createTapiClass(MallApi.SetmealDetail.class).getMealInfo(meal_id,"1");
    }
    //计算价格
    public Observable<ApiModel<SetMealDetailsEntity>> calcuateSetMealPrice(String meal_id, String sku_ids) {
        return  RetrofitFactory.createTapiClass(MallApi.SetmealDetail.class).calcuateSetMealPrice(meal_id,sku_ids);

    }
}
