/*
 * Loads the feed tag list with getTagList and submits one list string via subscribeibeTag, the
 * same call that SubTagModel uses. The raw ApiModel result carries no typed data.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedTagList;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class SubscribeModel {
    public SubscribeModel() {
    }


    public Observable<ApiModel<FeedTagList>> getFeedList(String token) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class).getTagList(token);
    }

    public Observable<ApiModel> subscribe(String token, String list) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class).subscribeibeTag(token, list);
    }

}
