/*
 * Fetches the list of quick replies from the FrequentlyReply service built by
 * RetrofitFactory.createYapiClass and returns the RxJava 2 Observable without subscribing to it.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FrequentlyReplyInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.ArrayList;

import io.reactivex.Observable;

public class FrequentlyReplyListModel {

    public Observable<ApiModel<ArrayList<FrequentlyReplyInfo>>> getFrequentlyReplyList() {
        return RetrofitFactory.createYapiClass(Api.FrequentlyReply.class).getFrequentlyReplyList();
    }
}
