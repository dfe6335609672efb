/*
 * Loads the feed sub-tag list and submits a list string through Api.Subscribe. subscribe sends the
 * same subscribeibeTag request as SubscribeModel and returns a raw ApiModel with no typed payload.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class SubTagModel {
    public SubTagModel() {
    }


    public Observable<ApiModel<FeedSubTagList>> getFeedList(String token) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class).subFeedTags(token);
    }

    public Observable<ApiModel> subscribe(String token, String list) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class).subscribeibeTag(token, list);
    }

}
