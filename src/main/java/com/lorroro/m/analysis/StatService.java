/*
 * Declares click statistics for content, comments, likes, collections, tabs, tags, consults and
 * decoration items. @AnaEvent gives each method's event, button_click or banner_click, and
 * @AnaParams gives the key for each argument by its slot. Every parameter is Object, so only the
 * argument count is checked at compile time and a caller must keep the declared order.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface StatService {

    /**
     * reportBannerClick declares the same event and keys in the same order.
     */
    @AnaEvent("banner_click")
    void bannerClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void clickEvent(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void contentClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * Nine arguments with their keys in this order; a value passed one slot off still compiles and
     * lands under the neighbouring key.
     */
    @AnaEvent("button_click")
    void decorationEvent(@AnaParams("type") Object type, @AnaParams("page") Object page, @AnaParams("id") Object id, @AnaParams("decoration_package_id") Object decoration_package_id, @AnaParams("decoration_rendering_id") Object decoration_rendering_id, @AnaParams("act_from") Object act_from, @AnaParams("serviceType") Object serviceType, @AnaParams("JApplication") Object JApplication, @AnaParams("status") Object status);

    @AnaEvent("button_click")
    void onCategoryClick(@AnaParams("id") Object id);

    /**
     * Takes no arguments, so no key comes from the call.
     */
    @AnaEvent("button_click")
    void onSearchClick();

    @AnaEvent("button_click")
    void onTabSelected(@AnaParams("type") Object type, @AnaParams("position") Object position);

    @AnaEvent("banner_click")
    void reportBannerClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * id and id_ are separate keys, filled from the first and the third argument.
     */
    @AnaEvent("button_click")
    void trackChildCommentLike(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    /**
     * The key here is article_id, while the comment like, list and reply methods below use
     * articleId; the two keys are distinct strings.
     */
    @AnaEvent("button_click")
    void trackCollectClick(@AnaParams("article_id") Object article_id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCommentClick(@AnaParams("article_id") Object article_id, @AnaParams("arg1") Object arg1);

    /**
     * trackCommentList and trackCommentReply declare the same four keys in the same order and
     * differ only in method name.
     */
    @AnaEvent("button_click")
    void trackCommentLike(@AnaParams("articleId") Object articleId, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackCommentList(@AnaParams("articleId") Object articleId, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackCommentReply(@AnaParams("articleId") Object articleId, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackDesignerInfoConsult(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2);

    /**
     * The key JApplication is a plain string, filled from the first argument like any other key.
     */
    @AnaEvent("button_click")
    void trackIMConsult(@AnaParams("JApplication") Object JApplication, @AnaParams("uid") Object uid, @AnaParams("articleId") Object articleId, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackLikeClick(@AnaParams("article_id") Object article_id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackOwnerSecondComment(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("articleId") Object articleId, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackTagClick(@AnaParams("tag_type") Object tag_type, @AnaParams("tag_name") Object tag_name, @AnaParams("tag_id") Object tag_id, @AnaParams("type") Object type);
}
