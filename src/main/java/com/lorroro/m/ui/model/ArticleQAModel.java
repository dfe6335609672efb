/*
 * Saves and loads question-and-answer entries for an article through the EditArticleQA client.
 */
package com.lorroro.m.ui.model;

import com.google.gson.Gson;
import com.lorroro.lib.web.ApiModel;
import com.entity.ArticleQA;
import com.entity.HouseInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.ArrayList;

import io.reactivex.Observable;

public class ArticleQAModel {
    /**
     * The whole list travels as a single JSON array string built by Gson, so an empty list is sent
     * as [] rather than being omitted.
     */
    public Observable<ApiModel<HouseInfo>> editArticleQA(String article_id, ArrayList<ArticleQA> qaList, String uid) {
        Gson gson = new Gson();
        String qaListString = gson.toJson(qaList);
        return RetrofitFactory.createYapiClass(Api.EditArticleQA.class).editArticleQA(article_id, qaListString, uid);
    }

    public Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQAByArticleId(String article_id, int desigener) {
        return RetrofitFactory.createYapiClass(Api.EditArticleQA.class).getArticleQAByArticleId(article_id, desigener);
    }
}
