/*
 * Loads the paged content lists under one decoration node, keyed by materialId: photos, two kinds
 * of blank lists, guides, all-house entries and subjects. Each method asks RetrofitFactory for the
 * DecorationNodeSecond client and returns its Observable as is.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class DecorationNodeSecondModel {
    public Observable<ApiModel<Rows<PhotoListInfo>>> getDecorationNodePhotoList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodePhoto(materialId, page);
    }

    /**
     * The expert and common blank lists share the Rows<BlankInfo> type but come from separate
     * endpoints, so the caller picks the list by choosing the method.
     */
    public Observable<ApiModel<Rows<BlankInfo>>> getDecorationNodeExpertBlankList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodeExpertBlank(materialId, page);
    }

    public Observable<ApiModel<Rows<BlankInfo>>> getDecorationNodeCommonBlankList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodeCommonBlank(materialId, page);
    }

    /**
     * Guides and subjects both yield Rows<BannerGuide>; only the endpoint and its arguments
     * differ.
     */
    public Observable<ApiModel<Rows<BannerGuide>>> getDecorationNodeGuideList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodeGuides(materialId, page);
    }

    public Observable<ApiModel<Rows<DiscoveryInfo>>> getDecorationNodeAllHouseList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodeAllHouseList(materialId, page);
    }

    /**
     * Only this call adds a fixed "2" argument before page, and callers cannot change it.
     */
    public Observable<ApiModel<Rows<BannerGuide>>> getDecorationNodeSubjectList(String materialId, int page) {
        return RetrofitFactory.createYapiClass(Api.DecorationNodeSecond.class).getDecorationNodeSubjectList(materialId, "2" ,page);
    }
}
