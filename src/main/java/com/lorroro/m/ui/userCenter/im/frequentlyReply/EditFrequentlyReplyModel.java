/*
 * Sends an edited quick reply to the FrequentlyReply service and returns the call's Observable
 * without subscribing to it.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FrequentlyReplyInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class EditFrequentlyReplyModel {

    public Observable<ApiModel<FrequentlyReplyInfo>> editFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo) {
        // The id, title and content are read from the info object here, so a null
        // frequentlyReplyInfo throws NullPointerException before any request is built.
        return RetrofitFactory.createYapiClass(Api.FrequentlyReply.class).
                editFrequentlyReply(frequentlyReplyInfo.id, frequentlyReplyInfo.title, frequentlyReplyInfo.content);
    }
}
