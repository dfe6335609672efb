/*
 * Loads the home feed as RxJava 1 Observables: a merged list chosen by refresh, further pages from
 * start_id, and survey answers.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.Feed;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class FeedsModel {
    public Observable<ApiModel<Feed>> getMergeFeedsList(String refresh) {
        // The first argument is always an empty string here; only refresh comes from the caller.
        return RetrofitFactory.createYapiClass(Api.Feeds.class).getMergeFeedsList("", refresh);
    }

    public Observable<ApiModel<Feed.FeedList>> getFeedsList(String start_id) {
        return RetrofitFactory.createYapiClass(Api.Feeds.class).getFeedsList(start_id);
    }

    public Observable<ApiModel<String>> addSurvey(String question_id, String option_id) {
        return RetrofitFactory.createYapiClass(Api.Feeds.class).addSurvey(question_id, option_id);
    }
}
