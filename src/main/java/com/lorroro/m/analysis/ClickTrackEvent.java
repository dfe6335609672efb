/*
 * Declares click tracking for chat entry, company and designer members, evaluations, goods, tags
 * and banners. As in the other tracker interfaces, each @AnaEvent string fixes the event,
 * button_click except for tagBannerClick and trackBannerClick, which send banner_click, and each
 * @AnaParams string fixes the key for the argument in that position. Every method here has an
 * @AnaEvent, so none takes the event name as an argument. Parameters are all Object, so calls are
 * checked only by argument count.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ClickTrackEvent {

    /**
     * chatClick, clickChat, clickUser, trackUserAction and userClick all declare the keys uid then
     * arg1, so they send the same upload under different method names.
     */
    @AnaEvent("button_click")
    void chatClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void clickArea(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void clickChat(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void clickCompanyMember(@AnaParams("uid") Object uid);

    /**
     * clickRecommendDesigner declares the same three keys in the same order; both carry two
     * separate keys, currentUid and uid.
     */
    @AnaEvent("button_click")
    void clickDesignerTeamMember(@AnaParams("currentUid") Object currentUid, @AnaParams("arg1") Object arg1, @AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickDetail(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void clickEvaluateDesigner(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickEvaluation(@AnaParams("uid") Object uid, @AnaParams("evaluation_id") Object evaluation_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * goodsClick has the same four-key shape but names the first key tabName instead of
     * sourcePage.
     */
    @AnaEvent("button_click")
    void clickGoods(@AnaParams("sourcePage") Object sourcePage, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void clickItem(@AnaParams("type") Object type);

    /**
     * Declares no keys, so the call names only the event; clickScan is the same.
     */
    @AnaEvent("button_click")
    void clickManagerEntry();

    @AnaEvent("button_click")
    void clickMoreDesignerMember(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickMoreEvaluation(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickRecommendDesigner(@AnaParams("currentUid") Object currentUid, @AnaParams("arg1") Object arg1, @AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickScan();

    @AnaEvent("button_click")
    void clickUncertifiedDesignerSign(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickUser(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void clickWriteEvaluation(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void commentBoxClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void detailPageClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void goodsClick(@AnaParams("tabName") Object tabName, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void guideClick(@AnaParams("keyword") Object keyword, @AnaParams("id") Object id, @AnaParams("position") Object position);

    /**
     * One of the two banner_click methods in this interface; it has five keys, including url and
     * statType, against trackBannerClick's three.
     */
    @AnaEvent("banner_click")
    void tagBannerClick(@AnaParams("keyword") Object keyword, @AnaParams("url") Object url, @AnaParams("position") Object position, @AnaParams("id") Object id, @AnaParams("statType") Object statType);

    /**
     * Keys its values as from_str and bid, where the other tag methods use type and id.
     */
    @AnaEvent("button_click")
    void tagItemClick(@AnaParams("from_str") Object from_str, @AnaParams("keyword") Object keyword, @AnaParams("bid") Object bid);

    @AnaEvent("button_click")
    void tagItemPositionClick(@AnaParams("type") Object type, @AnaParams("keyword") Object keyword, @AnaParams("id") Object id, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void tagMoreClick(@AnaParams("type") Object type, @AnaParams("keyword") Object keyword);

    /**
     * Keys id, tag and position, with no statSign, unlike the trackBannerClick overloads in
     * AnalyticsTracker; the two interfaces are separate types, so these methods do not overload
     * each other.
     */
    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("tag") Object tag, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void trackChatClick(@AnaParams("uid") Object uid);

    /**
     * The same two trackClick overloads and keys as in AnalyticsTracker, declared again on this
     * type.
     */
    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    /**
     * Both keys are specific names, topic_more and pageTag, with no type key.
     */
    @AnaEvent("button_click")
    void trackMoreClick(@AnaParams("topic_more") Object topic_more, @AnaParams("pageTag") Object pageTag);

    @AnaEvent("button_click")
    void trackUserAction(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void userClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);
}
