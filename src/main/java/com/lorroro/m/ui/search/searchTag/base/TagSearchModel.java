/*
 * Fetches tag search results for a keyword by returning, unsubscribed, the RxJava 1 Observable
 * from checkTagNew on the Api.newSearch service built by RetrofitFactory.createFapiClass.
 */
package com.lorroro.m.ui.search.searchTag.base;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class TagSearchModel {
    public TagSearchModel() {
    }

    public Observable<ApiModel<checkData>> getTagSearchResult(String keyword){
        return RetrofitFactory.createFapiClass(Api.newSearch.class).checkTagNew(keyword);
    }
}
