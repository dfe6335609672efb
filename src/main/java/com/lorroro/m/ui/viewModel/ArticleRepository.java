/*
 * Each method asks RetrofitManager for a service of one Api interface on every call and returns
 * that call's Observable without subscribing, so the caller chooses the schedulers and decides
 * when to subscribe.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Observable;

public class ArticleRepository {

    public Observable<ApiModel<String>> publishArticle(String articleId) {
        return RetrofitManager.createService(Api.PublishArticle.class)
                .deleteArticle(articleId);
    }
    public Observable<ApiModel<String>> loadRichEditorDetail(String blank_id) {
        return RetrofitManager.createService(Api.RichEditorDetail.class)
                .deleteBlankObservable(blank_id);
    }


}
