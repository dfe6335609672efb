package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface StatsApi {

    @AnaEvent("button_click")
    void onContentClick(@AnaParams("type") Object type, @AnaParams("photo_id") Object photo_id, @AnaParams("arg2") Object arg2, @AnaParams("index") Object index);

    @AnaEvent("button_click")
    void onUserClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2);
}
