package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ClickTracker {

    @AnaEvent("button_click")
    void onContentClick(@AnaParams("id") Object id, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("brandId") Object brandId);
}
