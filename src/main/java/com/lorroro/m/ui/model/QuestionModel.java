/*
 * Wraps question endpoints. updateQuestionStatus returns an RxJava 2 Observable built through
 * RetrofitManager, while getQuestions returns an RxJava 1 rx.Observable from a separate
 * RetrofitFactory.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Observable;

public class QuestionModel {

    public QuestionModel() {
    }

    /**
     * status is turned into text by concatenation, so 2 becomes "2". It is passed before q_id, the
     * reverse of this method's parameter order.
     */
    public Observable<ApiModel<Object>> updateQuestionStatus(String q_id, int status) {
        Api.Questions questions = RetrofitManager.createServiceDefaultTimeout(Api.Questions.class);
        return questions.setQuestionDynamicStatusAsync(status + "", q_id);
    }

    /**
     * A user's questions from startid on (the older user center's question tab).
     */
    public rx.Observable<ApiModel<com.lorroro.m.entity.RowsInfo>> getQuestions(String token, String uid, String startid) {
        return com.lorroro.m.ui.net.RetrofitFactory.createFastJsonClass(com.lorroro.m.ui.net.Api.Questions.class).getQuestions(token, uid, startid);
    }
}
