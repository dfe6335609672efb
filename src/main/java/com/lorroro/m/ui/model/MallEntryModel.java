package com.lorroro.m.ui.model;

import com.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.MallOrderCounterSummary;
import com.entity.MallPackageInfo;
import com.entity.RedPacketInfo;
import com.entity.ShopCartCounter;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

/**
 * Thin wrapper over MallApi.MallEntryCounter on the Tapi client (its RxJava 2 requests handed out as RxJava 1). Each method asks RetrofitFactory
 * for the interface on every call, and nothing is cached or scheduled here.
 */
public class MallEntryModel {
    public MallEntryModel() {
    }

    public Observable<ApiModel<ShopCartCounter>> getShopCartCounter() {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getCartTotalSum().blockingFirst());
    }

    public Observable<ApiModel<RedPacketInfo>> getRedPacketInfo() {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getRedPacketInfo().blockingFirst());
    }

    public Observable<ApiModel<MallOrderCounterSummary>> getOrderCounter() {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getOrderStatusCount().blockingFirst());
    }

    /**
     * As with the counters, no scheduler is set, so subscribers choose the threads.
     */
    public Observable<ApiModel<ApiList<MallPackageInfo>>> getOnRoadPackage() {
        return Observable.fromCallable(() -> RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getMultiLogisticsPackages().blockingFirst());
    }
}
