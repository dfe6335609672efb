/*
 * Mirrors the guide search but calls getTopicResult, returning a page of BannerQuestion rows for
 * the given keyword, page and from.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchTopicModel {

    public Observable<ApiModel<Rows<BannerQuestion>>> getList(String key, int page, String from) {
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getTopicResult(key, page, from);
    }
}
