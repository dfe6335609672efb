/*
 * Runs whole-content search and search recommendation on Api.SearchResult via the Yapi client.
 * Unlike the RxJava 1 models beside it, both methods return RxJava 2 Observables.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.SearchWholeContent;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class SearchWholeContentModel {

    /**
     * All arguments pass through in the same order. is_owner and is_editor_choice stay
     * strings.
     */
    public Observable<ApiModel<SearchWholeContent>> getSearchResult(String from, String tab, String keyword, String recommend_tag, int page, String search_type, String search_suggest, String type, String is_owner, String is_editor_choice, String search_request_id, String color, String cache_key, String pb) {
        return RetrofitFactory.createYapiClass(Api.SearchResult.class).getSearchResult(from, tab, keyword, recommend_tag, page, search_type, search_suggest,type,is_owner, is_editor_choice,search_request_id, color, cache_key, pb);
    }

    /**
     * Recommendation takes only page, time, search_suggest and search_request_id; page is an int
     * while time stays a string.
     */
    public Observable<ApiModel<SearchWholeContent>> getSearchRecommend(int page, String time, String search_suggest, String search_request_id) {
        return RetrofitFactory.createYapiClass(Api.SearchResult.class).getSearchRecommend(page, time, search_suggest, search_request_id);
    }
}
