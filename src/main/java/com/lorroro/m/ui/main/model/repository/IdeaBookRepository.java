/*
 * Wraps IdeaBook endpoints as RxJava Observables, creating the service on each call and keeping no
 * state.
 */
package com.lorroro.m.ui.main.model.repository;

import com.entity.UserIdeaBookInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.main.model.api.IdeaBookApi;

import io.reactivex.Observable;

public class IdeaBookRepository {


    /**
     * descrpition and name are adjacent Strings passed on in this order, and is_private and
     * book_type are adjacent ints, so swapping either pair still compiles.
     */
    public Observable<ApiModel<String>> editIdeaBook(long ideabook_id, String descrpition, String name, int is_private, int book_type) {
        return RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook.class).editIdeaBook(ideabook_id, descrpition, name, is_private, book_type);
    }

    /**
     * Passes ideabook_id and book_type to observeIdeaBookInfo in the same order they arrive.
     */
    public Observable<ApiModel<UserIdeaBookInfo>> fetchIdeaBook(long ideabook_id, int book_type) {
        return RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook.class).observeIdeaBookInfo(ideabook_id, book_type);
    }

    public Observable<ApiModel<String>> collectIdeaBook(long ideabook_id, int book_type) {
        return RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook.class).deleteIdeaBook(ideabook_id, book_type);

    }
}
