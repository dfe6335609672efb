/*
 * Fetches the draft article list from Api.DraftList and returns the service's Observable
 * unchanged, keeping no state.
 */
package com.lorroro.m.ui.model;

import com.entity.ArticleAndBlankInfoList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Observable;

public class DraftModel {

    public DraftModel() {

    }

    public Observable<ApiModel<ArticleAndBlankInfoList>> fetchDraftList() {
        return RetrofitManager.createServiceDefaultTimeout(Api.DraftList.class).getDraftArticles();
    }

}
