package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface Analytics {

    void track(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void trackChatAction(@AnaParams("type") Object type, @AnaParams("JApplication") Object JApplication, @AnaParams("toUid") Object toUid);

    void trackEvent(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void trackObjectEvent(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackReplyQuestionClick(@AnaParams("replyQuestionId") Object replyQuestionId);

    @AnaEvent("button_click")
    void trackUserEvent(@AnaParams("type") Object type, @AnaParams("JApplication") Object JApplication, @AnaParams("id") Object id);
}
