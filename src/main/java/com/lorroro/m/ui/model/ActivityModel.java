/*
 * Requests one page of activity banners; the client already returns an RxJava 1 Observable, so it
 * is passed back without conversion.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.BannerActivity;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class ActivityModel {
    public Observable<ApiModel<Rows<BannerActivity>>> LoadList(int page) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getActivity(page);
    }
}
