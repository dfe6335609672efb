/*
 * Requests SearchTypeInfo for a keyword and tab name through Api.newSearch on the Yapi client,
 * returned as an RxJava 1 Observable.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.SearchTypeInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class SearchTypeModel {
    public Observable<ApiModel<SearchTypeInfo>> getSearchTypeInfo(String keyword, String tab_name) {
        return RetrofitFactory.createYapiClass(Api.newSearch.class).getSearchTypeInfo(keyword, tab_name);
    }
}
