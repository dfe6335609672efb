/*
 * Wraps the recipient-address endpoints of MallApi.AcceptManage: each method builds a new client
 * through RetrofitFactory and hands back the call's RxJava 1 Observable for a view model to
 * subscribe to.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.entity.AcceptInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;

/**
 * 收件人列表
 */

public class AcceptListModel {
    public AcceptListModel() {
    }

    public Observable<ApiModel<ArrayList<AcceptInfo>>> getAcceptList () {
        return RetrofitFactory.createTapiClass(MallApi.AcceptManage.class).getAcceptList();
    }

    public Observable<ApiModel<Boolean>> deleteAddress(String receipt_id) {
        return RetrofitFactory.createTapiClass(MallApi.AcceptManage.class).deleteAddress(receipt_id);
    }

    public Observable<ApiModel<Boolean>> setDefaultAddress(String receipt_id) {
        // The literal 1 is always sent as the second argument next to the address id; callers
        // cannot choose another value.
        return RetrofitFactory.createTapiClass(MallApi.AcceptManage.class).setDefaultAddress(receipt_id, 1);
    }

}
