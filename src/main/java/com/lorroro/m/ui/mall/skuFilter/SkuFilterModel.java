/*
 * Exposes the sku-list request for one goods item, by spu id and type, as an RxJava 1 Observable
 * from the MallGoodsDetail API client.
 */
package com.lorroro.m.ui.mall.skuFilter;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.SkuFilter;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class SkuFilterModel {

    public Observable<ApiModel<SkuFilter>> getSkuFilter(String spu_id, int type){
        return RetrofitFactory.createTapiClass(MallApi.MallGoodsDetail.class).getSkuList(spu_id, type);
    }

}
