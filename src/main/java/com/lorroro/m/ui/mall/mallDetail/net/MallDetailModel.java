/*
 * Thin wrappers that build RxJava 1 request observables for the mall home and detail pages through
 * RetrofitFactory. Scheduling and subscription are left to MallDetailViewModel.
 */
package com.lorroro.m.ui.mall.mallDetail.net;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.MallBanner;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class MallDetailModel {
    // 商品分页列表
    public Observable<ApiModel<Rows<ContentInfo>>> getRecommend(int page) {
        // The page number is forwarded as is. MallDetailViewModel asks for page 1 when building
        // the home page and for any page when loading more.
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallList(page);
    }

    // 商城轮播banner
    public Observable<ApiModel<MallBanner>> getMallBanner() {
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallBanner();
    }

    /**
     *商城关联列表帖子
     */
    public Observable<ApiModel<Rows<PhotoListInfo>>> getRelatephotos(String goods_id, int page, int search_type) {
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getRelatephotos(goods_id, page, search_type);
    }

    // 带多个子类的轮播图接口
    public Observable<ApiModel<MallBanner>> getMutiBanner() {
        // getMallPage uses this multi-section banner, not getMallBanner, when it assembles the
        // home page.
        return RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallMutiBanner();
    }
}
