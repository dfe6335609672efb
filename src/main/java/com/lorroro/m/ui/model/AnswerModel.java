/*
 * Wraps two question-related requests: one answer's detail, and a page of comments for an id. Each
 * call is forwarded unchanged to the Api.Questions interface obtained from RetrofitFactory, and
 * the class keeps no state.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerListBean;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class AnswerModel {
    public AnswerModel() {
    }

    /**
     * 读取单个回答
     *
     * @param token     hzhu_token
     * @param answer_id 回答id
     * @param from
     * @return
     */
    public Observable<ApiModel<RowsInfo>> getAnswerDetil(String token, String answer_id, String from) {
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).getAnswerInfo(token, answer_id, from);

    }


    /**
     * 评论列表
     * @param token
     * @param photoId
     * @param nextId
     * @return
     */
    public Observable<ApiModel<AnswerListBean>> getCommentsList(String token, String photoId, String nextId) {
        // All three strings pass through untouched, with no defaults or checks here, so null or
        // empty values reach the request as they are.
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).getCommentsList(token, photoId, nextId);
    }



}
