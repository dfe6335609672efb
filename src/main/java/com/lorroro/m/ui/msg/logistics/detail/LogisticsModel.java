/*
 * Wraps the two logistics endpoints of the shop API client. Each call builds a fresh client with
 * RetrofitFactory and returns the request as an Observable without subscribing, so nothing is sent
 * until a caller subscribes.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import com.lorroro.lib.web.ApiModel;
import com.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class LogisticsModel {

    public Observable<ApiModel<PackageListEntity>> getPackageList(String order_no) {
        // The second argument is passed as null, so the package list is requested by order number
        // alone.
        return RetrofitFactory.createTapiClass(MallApi.Logistics.class).getPackageList(order_no, null);
    }

    public Observable<ApiModel<LogisticsEntity>> getLogistics(String order_no, String package_id) {
        return RetrofitFactory.createTapiClass(MallApi.Logistics.class).getLogistics(order_no, package_id);
    }
}
