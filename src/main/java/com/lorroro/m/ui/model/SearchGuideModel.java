/*
 * Requests one page of guide search results for a keyword from Api.SearchResult, passing page and
 * from through unchanged.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchGuideModel {

    public Observable<ApiModel<Rows<BannerGuide>>> getList(String key, int page, String from) {
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getGuideResult(key, page, from);
    }
}
