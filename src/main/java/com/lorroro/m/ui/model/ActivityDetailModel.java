package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.BannerActivity;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class ActivityDetailModel {
    /**
     * Page size is fixed at "30" for both the hot and latest lists. start_id picks where the page
     * begins.
     */
    public Observable<ApiModel<Rows<PhotoListInfo>>> getHotList(String start_id, String activity_id) {
        return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getHotList(start_id, activity_id, "30");
    }

    public Observable<ApiModel<Rows<PhotoListInfo>>> getLatestList(String start_id, String activity_id) {
        return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getLatestList(start_id, activity_id, "30");
    }

    /**
     * Unlike the lists, this call takes only the activity id.
     */
    public Observable<ApiModel<BannerActivity>> getActivityDetail(String activity_id) {
        return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getActivityDetail(activity_id);
    }
}
