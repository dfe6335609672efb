package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class TalkDetailsModel {

    /**
     * Requests full text for answer_id, and the payload is typed only as Object.
     */
    public Observable<ApiModel<Object>> fulltext(String answer_id){
        return RetrofitFactory.createYapiClass(Api.Questions.class).fulltext(answer_id);
    }

}
