package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ChatAnalyticsEvents {

    @AnaEvent("button_click")
    void trackPhotoDetail(@AnaParams("userId") Object userId, @AnaParams("uid") Object uid, @AnaParams("photoId") Object photoId, @AnaParams("from") Object from);
}
