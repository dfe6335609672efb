/*
 * getAppInfo fetches an AppInfo from Api.CheckVersion through createFapiClass. downLoadPicByUrl
 * returns the raw ResponseBody for a URL, so the caller reads the bytes itself.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.AppInfo;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpdateModel {

    public Observable<ApiModel<AppInfo>> getAppInfo(String tokenStr) {
        return RetrofitFactory.createFapiClass(Api.CheckVersion.class).getAppInfo(tokenStr);
    }

    public Observable<ResponseBody> downLoadPicByUrl(String url) {
        return RetrofitFactory.createFastJsonClass(Api.DownLoad1.class).downLoadPicByUrl(url);
    }
}
