package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class ErrorModel {
    /**
     * Each call returns a raw ApiModel with no typed data. The endpoints are named after HTTP
     * statuses and an invalid-JSON case.
     */
    public Observable<ApiModel> unjson() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).unjson();
    }

    public Observable<ApiModel> api403() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).api403();
    }

    public Observable<ApiModel> api404() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).api404();
    }

    public Observable<ApiModel> api502() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).api502();
    }

    public Observable<ApiModel> api500() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).api500();
    }

    public Observable<ApiModel> api200() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).api200();
    }

}
