package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface AnalysisEvents {

    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("title") Object title);

    @AnaEvent("banner_click")
    void clickBannerItem(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void clickRelatedGoods(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("id_") Object id_, @AnaParams("arg4") Object arg4, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void clickSearch(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void saveImage(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);
}
