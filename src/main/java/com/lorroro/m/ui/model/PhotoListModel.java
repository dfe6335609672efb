/*
 * Fetches picture lists from Api on the Yapi client, either by page alone or by uid, searchType
 * and page. Both return RxJava 1 Observables and build a new client on each call.
 */
package com.lorroro.m.ui.model;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class PhotoListModel{
    public Observable<ApiModel<ApiList<PhotoListInfo>>> getPicList(String page){
        return RetrofitFactory.createYapiClass(Api.class).getPictureList(page);
    }
    public Observable<ApiModel<ApiList<PhotoListInfo>>> getPicListHotOrTime(String uid, String searchType, String page){
        return RetrofitFactory.createYapiClass(Api.class).getPictureListHotOrTime(uid, searchType, page);
    }
}
