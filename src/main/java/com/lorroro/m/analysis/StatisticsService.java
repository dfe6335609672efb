package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface StatisticsService {

    @AnaEvent("banner_click")
    void logBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void logSearchOpen(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackContentsEvent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackFavoriteEvent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);
}
