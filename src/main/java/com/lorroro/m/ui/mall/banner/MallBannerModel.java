/*
 * Builds the mall banner request for a given banner type through a new MallApi.MallCenter client
 * per call.
 */
package com.lorroro.m.ui.mall.banner;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class MallBannerModel {

    public MallBannerModel() {

    }

    public Observable<ApiModel<ContentInfo>> getMallBanner(String banner_type) {
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallBanner(banner_type);
    }
}
