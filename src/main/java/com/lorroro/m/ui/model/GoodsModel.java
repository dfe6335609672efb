/*
 * Favorites or unfavorites one goods item using TYPE_COLLECT_GOODS and analysis data. It adapts
 * the Collect client's result to an RxJava 1 Observable through fromCallable and blockingFirst.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.AnalysisUtil;
import com.entity.MallGoodsInfo;

import rx.Observable;

public class GoodsModel {
    /**
     * fromAnalysisInfo is read inside the callable, so a null value surfaces as onError at
     * subscription rather than as an exception from this method.
     */
    public Observable<ApiModel<Object>> unfav(String goods_id, FromAnalysisInfo fromAnalysisInfo) {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.Collect.class).unfavoriteGoodsSimple(goods_id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo.act_from, AnalysisUtil.formatParamsMapToString(fromAnalysisInfo)).blockingFirst());
    }

    public Observable<ApiModel<Object>> fav(String goods_id, FromAnalysisInfo fromAnalysisInfo) {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.Collect.class).favoriteGoodsSimple(goods_id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo.act_from, AnalysisUtil.formatParamsMapToString(fromAnalysisInfo)).blockingFirst());
    }
}
