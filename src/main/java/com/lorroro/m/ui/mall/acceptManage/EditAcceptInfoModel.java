/*
 * Builds the save call for the recipient edit or add screen, using RxJava 2 rather than the RxJava
 * 1 types of the list screen.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.entity.AcceptInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

/**
 * 编辑收件人信息或新增
 */

public class EditAcceptInfoModel {
    public EditAcceptInfoModel() {
    }

    public Observable<ApiModel<AcceptInfo>> editAcceptInfo(AcceptInfo info) {
        // info must be non-null; its fields are sent as separate request parameters, including
        // info.id.
        return RetrofitFactory.createTapiClass(MallApi.AcceptManage.class).
                editAcceptInfo(info.id, info.accept_name, info.province, info.city, info.area, info.info_address, info.mobile);
    }
}
