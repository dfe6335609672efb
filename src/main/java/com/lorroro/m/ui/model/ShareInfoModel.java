/*
 * Fetches ShareInfo for one object id through Api.GetShareInfo on the Yapi client, as an RxJava 1
 * Observable.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ShareInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class ShareInfoModel {

    public Observable<ApiModel<ShareInfo>> getShareInfo(String obj_id){
        return RetrofitFactory.createYapiClass(Api.GetShareInfo.class).getShareInfo(obj_id);
    }

}
