/*
 * Fetches the draft articles and blanks as one ArticleAndBlankInfoList, returned as an RxJava 1
 * Observable straight from the DraftList client.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ArticleAndBlankInfoList;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class DraftListModel {
    public Observable<ApiModel<ArticleAndBlankInfoList>> getDraftList() {
        return RetrofitFactory.createYapiClass(Api.DraftList.class).getDraftList();
    }
}
