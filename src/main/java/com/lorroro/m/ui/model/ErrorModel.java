/*
 * Sends requests to the Error client's trigger endpoints, one method per case: unjson, 403, 404,
 * 502, 500 and 200. Each method returns ApiModel<Object> and leaves it to the caller to subscribe
 * and observe how each case reaches it.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class ErrorModel {
    public Observable<ApiModel<Object>> unjson() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerUnjsonError();
    }

    public Observable<ApiModel<Object>> api403() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerError403();
    }

    public Observable<ApiModel<Object>> api404() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerError404();
    }

    public Observable<ApiModel<Object>> api502() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerError502();
    }

    public Observable<ApiModel<Object>> api500() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerError500();
    }

    public Observable<ApiModel<Object>> api200() {
        return RetrofitFactory.createFastJsonClass(Api.Error.class).triggerError200();
    }

}
