/*
 * Reads, edits and deletes one idea book by its numeric id through the IdeaBook client.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserIdeaBookInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class EditIdeaBookModel {
    public Observable<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoById(long ideabook_id) {
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class).getIdeaBookInfoById(ideabook_id);
    }

    /**
     * Edit and delete results arrive as ApiModel<String>, while a read yields the full
     * UserIdeaBookInfo.
     */
    public Observable<ApiModel<String>> editIdeaBookById(long ideabook_id, String description, String name) {
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class).editIdeaBookById(ideabook_id,description,name);
    }

    public Observable<ApiModel<String>> delIdeaBookById(long ideabook_id) {
        return RetrofitFactory.createYapiClass(Api.IdeaBook.class).delIdeaBookById(ideabook_id);
    }
}
