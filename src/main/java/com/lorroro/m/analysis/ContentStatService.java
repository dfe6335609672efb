package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ContentStatService {

    @AnaEvent("button_click")
    void trackContentClick(@AnaParams("type") Object type, @AnaParams("article_id") Object article_id, @AnaParams("arg2") Object arg2, @AnaParams("position") Object position);
}
