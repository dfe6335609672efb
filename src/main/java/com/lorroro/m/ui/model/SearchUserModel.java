/*
 * Two user-search requests on Api.SearchResult, both returned as RxJava 1 Observables.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.entity.SearchUserInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class SearchUserModel {

    /**
     * Uses the FastJson client rather than Yapi, and its parameter order (user_type before from,
     * pageSize sixth) differs from getAllUserSearchResult.
     */
    public Observable<ApiModel<Rows<SearchUserInfo>>> getList(String keyword, int page, String user_type, String from, String tab, int pageSize,String search_request_id){
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getUserResult(keyword, page, user_type, from, tab, pageSize,search_request_id);
    }

    /**
     * Here pageSize comes third, and the arguments go through in the given order on the Yapi
     * client.
     */
    public Observable<ApiModel<Rows<SearchUserInfo>>> getAllUserSearchResult(String keyword, int page, int pageSize, String from, String tab, String search_request_id){
        return RetrofitFactory.createYapiClass(Api.SearchResult.class).getAllUserResult(keyword, page, pageSize, from, tab, search_request_id);
    }
}
