package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ChatStatService {

    @AnaEvent("button_click")
    void clickEvent(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void clickQuickReply(@AnaParams("uid") Object uid, @AnaParams("reply") Object reply);

    @AnaEvent("button_click")
    void consultFrom(@AnaParams("toChatUsername") Object toChatUsername, @AnaParams("actFrom") Object actFrom);

    @AnaEvent("button_click")
    void deleteConversation(@AnaParams("id") Object id);
}
