/*
 * Backs the share listing: getShareList queries shared articles by filters and page, getTagList
 * fetches the ShareTagsList, and getBanner fetches banner items for an ad id.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.ShareTagsList;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class ShareModel {

    public Observable<ApiModel<Rows<BannerArticle>>> getShareList(String province, String size_min,
                                                                  String size_max, String room, int page, String is_example,String is_designer) {
        // The filter values are passed by position in declaration order, so swapping two string
        // parameters still compiles but sends the wrong filters.
        return RetrofitFactory.createFastJsonClass(Api.class).getShareByTags(province, size_min, size_max, room, page,
                is_example, is_designer);
    }


    public Observable<ApiModel<ShareTagsList>> getTagList() {
        // Unlike the other two calls, this one builds the service with createFapiClass instead of
        // createFastJsonClass.
        return RetrofitFactory.createFapiClass(Api.class).getShareTag();
    }

    public Observable<ApiModel<Rows<ItemBannerInfo>>> getBanner(String adid) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getBanner(adid);
    }
}
