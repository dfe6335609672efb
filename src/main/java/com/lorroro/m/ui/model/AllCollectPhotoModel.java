/*
 * Fetches favorited photos for a tag name, paged by start_id, and a HotTagInfo result, both from
 * the same IdeaBook client. Each method returns the client's stream without subscribing.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.photo.mapdepot.HotTagInfo;

import io.reactivex.Observable;

public class AllCollectPhotoModel {
    public Observable<ApiModel<Rows<PhotoListInfo>>> getAllFavoriteList(String tag_name, String start_id) {
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class).getAllFavoriteList(tag_name, start_id);
    }

    public Observable<ApiModel<HotTagInfo>> getIntelligentTag() {
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class).getIntelligentTag();
    }
}
