/*
 * Declares click statistics about keywords, hot words, tags, sort types, results and banners as
 * annotated methods. Each method's @AnaEvent names its event, button_click or banner_click, and
 * each @AnaParams names the key for the argument in that slot. Every parameter is Object, so the
 * compiler checks only the argument count: two swapped arguments still compile and go up under
 * each other's keys.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface SearchResultStatEvent {

    /**
     * reportAd declares the same event and the same keys in the same order.
     */
    @AnaEvent("button_click")
    void adClick(@AnaParams("id") Object id, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void adPhotoClick(@AnaParams("type") Object type, @AnaParams("keyword") Object keyword, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    /**
     * bannerClick, clickBanner and searchBannerClick all carry statType and id, but in different
     * slots, so each call must follow the order of the method it uses.
     */
    @AnaEvent("banner_click")
    void bannerClick(@AnaParams("id") Object id, @AnaParams("position") Object position, @AnaParams("statType") Object statType);

    /**
     * Takes no parameters, so the call puts no keys into the event.
     */
    @AnaEvent("button_click")
    void clearSearchHistory();

    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("statType") Object statType, @AnaParams("id") Object id, @AnaParams("keyword") Object keyword);

    @AnaEvent("button_click")
    void clickRecommendTag(@AnaParams("name") Object name, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void clickSearchTag(@AnaParams("name") Object name);

    @AnaEvent("button_click")
    void clickSortType(@AnaParams("searchType") Object searchType);

    @AnaEvent("button_click")
    void feedbackClick(@AnaParams("keyword") Object keyword, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void hotWordClick(@AnaParams("keyword") Object keyword, @AnaParams("color1") Object color1, @AnaParams("requestId") Object requestId);

    @AnaEvent("button_click")
    void reportAd(@AnaParams("id") Object id, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void reportClick(@AnaParams("type") Object type, @AnaParams("originalKeyWord") Object originalKeyWord, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3, @AnaParams("position") Object position, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void reportPhotoEvent(@AnaParams("type") Object type, @AnaParams("originalKeyWord") Object originalKeyWord, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("banner_click")
    void searchBannerClick(@AnaParams("id") Object id, @AnaParams("keyword") Object keyword, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void searchPage(@AnaParams("page") Object page, @AnaParams("keyword") Object keyword, @AnaParams("arg2") Object arg2);

    /**
     * Seven keys; here and throughout this file an argN key sits at zero-based position N, so arg2
     * is the third argument and arg3 the fourth.
     */
    @AnaEvent("button_click")
    void searchResult(@AnaParams("keyword") Object keyword, @AnaParams("searchType") Object searchType, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3, @AnaParams("page") Object page, @AnaParams("type") Object type, @AnaParams("searchTab") Object searchTab);

    /**
     * All parameters are Object, so the two searchResultClick overloads are told apart by argument
     * count: four arguments reach this one, six reach the one below.
     */
    @AnaEvent("button_click")
    void searchResultClick(@AnaParams("aid") Object aid, @AnaParams("arg1") Object arg1, @AnaParams("keyword") Object keyword, @AnaParams("arg3") Object arg3);

    /**
     * Same keys in the same order as reportClick.
     */
    @AnaEvent("button_click")
    void searchResultClick(@AnaParams("type") Object type, @AnaParams("originalKeyWord") Object originalKeyWord, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3, @AnaParams("position") Object position, @AnaParams("statSign") Object statSign);

    /**
     * tag and tag_ are separate keys, so both values go up side by side.
     */
    @AnaEvent("button_click")
    void searchSuggestClick(@AnaParams("isAdminTag") Object isAdminTag, @AnaParams("originalKeyWord") Object originalKeyWord, @AnaParams("tag") Object tag, @AnaParams("tag_") Object tag_, @AnaParams("arg4") Object arg4);
}
