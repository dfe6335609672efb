/*
 * Declares click statistics for banners, follows, cards, designers and surveys; each method's
 * @AnaEvent names the event and each @AnaParams names the key for the argument in that slot.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface StatEvents {

    /**
     * Same event and keys as trackBanner.
     */
    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void trackAttentionClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("pos") Object pos);

    @AnaEvent("banner_click")
    void trackBanner(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void trackCardClick(@AnaParams("type") Object type);

    /**
     * uid and uid_ are distinct keys, each filled from its own slot: the first and the sixth
     * argument.
     */
    @AnaEvent("button_click")
    void trackDesignerCardClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("pos") Object pos, @AnaParams("statSign") Object statSign, @AnaParams("arg4") Object arg4, @AnaParams("uid_") Object uid_);

    @AnaEvent("button_click")
    void trackDesignerClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("pos") Object pos, @AnaParams("sign") Object sign);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("photoId") Object photoId, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackSurveyClick(@AnaParams("type") Object type, @AnaParams("url") Object url);
}
