/*
 * Supplies the two requests used at app start, the visitor id and the server time, as Rx
 * Observables built from the Api.Visitor interface.
 */
package com.lorroro.m.ui.account.logo;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.SystemTimeInfo;
import com.lorroro.m.entity.VisitorInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class GetVisitorInfoModel {

    /**
     * 获取游客id
     *
     * @return
     */
    public Observable<ApiModel<VisitorInfo>> getVisitorInfo() {
        return RetrofitFactory.createYapiClass(Api.Visitor.class).getVisitorInfo();
    }

    /**
     * 获取系统时间
     * @return
     */
    public Observable<ApiModel<SystemTimeInfo>> getSystemTime() {
        // Same interface as the visitor call, but built through createFapiClass instead of
        // createYapiClass.
        return RetrofitFactory.createFapiClass(Api.Visitor.class).getSysTime();
    }
}
