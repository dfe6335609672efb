/*
 * Loads favorited goods through the Collect client from createTapiClass, both calls paged by an
 * int start_id. getNotSellCollectGoods takes no city_id.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.GoodsList;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class GoodsListModel {
    public Observable<ApiModel<GoodsList>> getCollectGoods(String city_id,int start_id) {
        return RetrofitFactory.createTapiClass(MallApi.Collect.class).getFavGoods (city_id,start_id);
    }

    public Observable<ApiModel<GoodsList>> getNotSellCollectGoods(int start_id) {
        return RetrofitFactory.createTapiClass(MallApi.Collect.class).getNotSellCollectGoods(start_id);
    }
}
