/*
 * Builds a Retrofit client for the user-list API and returns the request for one user's follow and
 * fan counts, unsubscribed, so the caller chooses threading.
 */
package com.lorroro.m.ui.userCenter.fans;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserCounter;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class AttentionAndFansModel {

    public AttentionAndFansModel() {

    }

    public Observable<ApiModel<UserCounter>> getFollowsAndFansCount(String uid) {

        Api.UserList api = RetrofitFactory.createYapiClass(Api.UserList.class);

        return api.getFollowsAndFansCount(uid);
    }
}
