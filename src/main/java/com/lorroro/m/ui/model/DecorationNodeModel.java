/*
 * Searches decoration nodes by keyword and returns the DecorationNode client's Observable without
 * subscribing or changing it.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.DecorationNodeInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class DecorationNodeModel {
    public Observable<ApiModel<DecorationNodeInfo>> getDecorationNode(String keyword) {
        return RetrofitFactory.createYapiClass(Api.DecorationNode.class).searchDecorationNode(keyword);
    }
}
