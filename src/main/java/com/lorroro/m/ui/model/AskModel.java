/*
 * Fetches the question list for a keyword by passing the token and keyword straight to getAskList
 * on Api.newSearch, with no caching or transformation.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskList;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class AskModel {

    public Observable<ApiModel<AskList>> getAskList(String token, String keyword) {
        return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getAskList(token, keyword);
    }

}
