/*
 * Exposes the idea book requests as RxJava 1 Observables: book info by id, the photo list for a
 * book and start_id, and unCollectPhotoInIdeaBook. Each call builds a new Api.IdeaBook client from
 * RetrofitFactory's Yapi client, and nothing is cached or scheduled here.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.entity.UserIdeaBookInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class IdeaBookDetailModel {

    public Observable<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoById(long ideabook_id) {

        return RetrofitFactory.createYapiClass(Api.IdeaBook.class)
                .getIdeaBookInfoById(ideabook_id);
    }

    public Observable<ApiModel<Rows<ContentInfo>>> getPhotoListByIdeaBookId(long ideabook_id, String start_id) {

        return RetrofitFactory.createYapiClass(Api.IdeaBook.class)
                .getPhotoListByIdeaBookId(ideabook_id, start_id);
    }

    public Observable<ApiModel<String>> unCollectPhotoInIdeaBook(long ideabook_id, String photo_id) {

        // The third argument is always the constant 1, so callers pass only the book id and the
        // photo id.
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class)
                .unCollectPhotoInIdeaBook(ideabook_id, photo_id, 1);
    }
}
