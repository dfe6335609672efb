/*
 * Fetches history rows by type and lastId from Api.History on the Yapi client, and goods history
 * by page from MallApi.MallCenter on the Tapi client. Both are returned as RxJava 2 Observables.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.HistoryContentInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class UserHistoryModel {

    public Observable<ApiModel<Rows<HistoryContentInfo>>> getHistoryInfo(int type, String lastId) {
        return RetrofitFactory.createYapiClass(Api.History.class)
                .getHistoryList(type, lastId);
    }

    public Observable<ApiModel<MallApiList<MallGoodsInfo>>> getHistoryGoodsInfo(int page) {
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class)
                .getMallHistory(page);
    }

}
