/*
 * Wraps three activity-detail requests so each returns an RxJava 1 Observable. The request is
 * built and waited on inside fromCallable, so nothing is sent until subscription, and the first
 * response becomes the single emitted value.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.BannerActivity;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class ActivityDetailModel {
    /**
     * Subscribing blocks the subscribing thread until the request returns, and a request error
     * thrown by blockingFirst reaches the subscriber as onError.
     */
    public Observable<ApiModel<Rows<PhotoListInfo>>> getHotList(String start_id, String activity_id) {
        // The Api's request is RxJava 2; this model hands out RxJava 1 to its view model.
        return Observable.fromCallable(() -> RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getActivityHotListing(start_id, activity_id, "30").blockingFirst());
    }

    public Observable<ApiModel<Rows<PhotoListInfo>>> getLatestList(String start_id, String activity_id) {
        return Observable.fromCallable(() -> RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getActivityListing(start_id, activity_id, "30").blockingFirst());
    }

    public Observable<ApiModel<BannerActivity>> getActivityDetail(String activity_id) {
        return Observable.fromCallable(() -> RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getActivityDetail(activity_id).blockingFirst());
    }
}
