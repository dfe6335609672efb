/*
 * Declares collect, suggestion, banner and special-item click statistics; each method's @AnaEvent
 * names the event and each @AnaParams names the key for its argument's slot.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface TrackService {

    /**
     * Ends with statSign, page and position, the same last three keys as both recordSuggest
     * versions.
     */
    @AnaEvent("button_click")
    void collect(@AnaParams("objId") Object objId, @AnaParams("objType") Object objType, @AnaParams("statSign") Object statSign, @AnaParams("page") Object page, @AnaParams("position") Object position);

    @AnaEvent("banner_click")
    void recordBannerClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * The two recordSuggest overloads take only Object, so the argument count picks one: five
     * arguments reach this version, seven reach the one below.
     */
    @AnaEvent("button_click")
    void recordSuggest(@AnaParams("aid") Object aid, @AnaParams("arg1") Object arg1, @AnaParams("statSign") Object statSign, @AnaParams("page") Object page, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void recordSuggest(@AnaParams("video_id") Object video_id, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3, @AnaParams("statSign") Object statSign, @AnaParams("page") Object page, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void specialItemClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);
}
