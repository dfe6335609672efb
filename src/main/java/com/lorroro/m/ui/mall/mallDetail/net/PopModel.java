/*
 * Wraps the popup endpoints as RxJava 1 observables. getPop fetches popup content for a position
 * string, while popCallback and popClick send a pop_id back and receive untyped ApiModel
 * responses. Nothing here subscribes, so each request runs only once the caller subscribes.
 */
package com.lorroro.m.ui.mall.mallDetail.net;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PopupInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class PopModel {


    public Observable<ApiModel<PopupInfo>> getPop(String position) {
        return RetrofitFactory.createTapiClass(MallApi.Popup.class).getPop(position);
    }

    public Observable<ApiModel> popCallback(String pop_id) {
        return RetrofitFactory.createTapiClass(MallApi.Popup.class).popCallback(pop_id);
    }

    public Observable<ApiModel> popClick(String pop_id) {
        return RetrofitFactory.createTapiClass(MallApi.Popup.class).popClick(pop_id);
    }
}
