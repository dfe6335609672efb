package com.lorroro.m.ui.model;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.MallOrderCounterSummary;
import com.lorroro.m.entity.MallPackageInfo;
import com.entity.RedPacketInfo;
import com.lorroro.m.entity.ShopCartCounter;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

/**
 * Thin wrapper over MallApi.MallEntryCounter on the Tapi client. Each method asks RetrofitFactory
 * for the interface on every call, and nothing is cached or scheduled here.
 */
public class MallEntryModel {
    public MallEntryModel() {
    }

    public Observable<ApiModel<ShopCartCounter>> getShopCartCounter() {
        return RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getShopCartCounter();
    }

    public Observable<ApiModel<RedPacketInfo>> getRedPacketInfo() {
        return RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getRedPacketInfo();
    }

    public Observable<ApiModel<MallOrderCounterSummary>> getOrderCounter() {
        return RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getOrderCounter();
    }

    /**
     * As with the counters, no scheduler is set, so subscribers choose the threads.
     */
    public Observable<ApiModel<ApiList<MallPackageInfo>>> getOnRoadPackage() {
        return RetrofitFactory.createTapiClass(MallApi.MallEntryCounter.class).getOnRoadPackage();
    }
}
