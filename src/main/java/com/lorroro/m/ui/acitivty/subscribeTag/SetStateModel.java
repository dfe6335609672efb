/*
 * Builds the Feeds API client on each call and returns its request observable for the given type.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class SetStateModel {

    public Observable<ApiModel<String>> setState(int type) {
        return RetrofitFactory.createFastJsonClass(Api.Feeds.class).setState(type);
    }
}
