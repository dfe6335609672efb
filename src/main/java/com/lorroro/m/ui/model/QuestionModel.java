package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Observable;

public class QuestionModel {

    public QuestionModel() {
    }

    public Observable<ApiModel<Object>> updateQuestionStatus(String q_id, int status) {
        Api.Questions questions = RetrofitManager.createServiceDefaultTimeout(Api.Questions.class);
        // status + "" sends the int as decimal text, e.g. 2 becomes "2". Status is passed before
        // q_id.
        return questions.setQuestionDynamicStatusAsync(status + "", q_id);
    }
}
