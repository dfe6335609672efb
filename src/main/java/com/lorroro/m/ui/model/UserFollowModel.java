/*
 * Loads followed-topic lists through Api.MyQuestionAndAnser on the Yapi client, as RxJava 2
 * Observables.
 */
package com.lorroro.m.ui.model;

import com.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.TopicListInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class UserFollowModel {
        public Observable<ApiModel<ApiList<TopicListInfo>>> getUserFollow(String start_id) {
        return RetrofitFactory.createYapiClass(Api.MyQuestionAndAnser.class).getTopicFollowList(start_id);
    }
        /**
         * Same request, always starting from start_id "0".
         */
        public Observable<ApiModel<ApiList<TopicListInfo>>> getUserFollow(){
        return RetrofitFactory.createYapiClass(Api.MyQuestionAndAnser.class).getTopicFollowList("0");
    }
}
