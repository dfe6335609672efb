/*
 * Wraps the flash-sale endpoints as RxJava 2 observables for FlashSaleViewModel. Each call builds
 * a fresh FlashSale client and passes its arguments straight through, leaving the thread choice to
 * the caller.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import com.lorroro.lib.web.ApiModel;
import com.entity.FlashSaleEntity;
import com.entity.MallGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.List;

import io.reactivex.Observable;

public class FlashSaleModel {
    public Observable<ApiModel<FlashSaleEntity>> getFlashSaleTitle(String params) {
        // The title request is served by the client's getFlashSaleList endpoint.
        return RetrofitFactory.createTapiClass(MallApi.FlashSale.class).getFlashSaleList(params);
    }

    public Observable<ApiModel<List<MallGoodsInfo>>> getFlashSale(String id) {
        return RetrofitFactory.createTapiClass(MallApi.FlashSale.class).getFlashSaleGoods(id);
    }

    public Observable<ApiModel<Object>> subscribeFlashSale(String flash_id, String goods_id, int is_subscribe) {
        return RetrofitFactory.createTapiClass(MallApi.FlashSale.class).subscribeFlashSale(flash_id, goods_id,
                is_subscribe);
    }
}
