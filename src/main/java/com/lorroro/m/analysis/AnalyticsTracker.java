/*
 * Declares the tracking calls that screens make for clicks on banners, buttons, articles, goods,
 * pictures, users and videos. Each method is a contract only: its @AnaEvent string names the
 * uploaded event, either banner_click or button_click, and each @AnaParams string names the key
 * for the argument in that position. Every parameter is typed Object, so the compiler checks only
 * how many arguments a call passes, not their types or order. Several methods declare the same
 * event and key list, so different method names can produce identical uploads. The two track and
 * two trackEvent methods carry no @AnaEvent and instead take a first argument keyed event.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface AnalyticsTracker {

    /**
     * Banner event with three keys; the two trackBannerClick overloads send the same event with
     * two or five keys.
     */
    @AnaEvent("banner_click")
    void bannerEvent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * Keys are case-sensitive strings: UserSession is capitalised here, and uid and uid_ are two
     * separate keys, so passing one value to both puts it under two keys.
     */
    @AnaEvent("button_click")
    void chatEvent(@AnaParams("UserSession") Object UserSession, @AnaParams("uid") Object uid, @AnaParams("uid_") Object uid_, @AnaParams("arg3") Object arg3);

    /**
     * clickEvent and clickEventFrom are separate names, not overloads, so a caller chooses the
     * three- or five-key form by name; uid_ and arg4 appear only in the longer one.
     */
    @AnaEvent("button_click")
    void clickEvent(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void clickEventFrom(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("uid_") Object uid_, @AnaParams("arg4") Object arg4);

    /**
     * comment, contents, favorite and like share the key list type, id, arg2 with trackContent and
     * trackLike, so only the method name differs, not the upload.
     */
    @AnaEvent("button_click")
    void comment(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void contents(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void favorite(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * The fourth key here is tabName, where trackGoods uses sourcePage and trackGoodsClick uses
     * statId in the same position.
     */
    @AnaEvent("button_click")
    void goods(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("tabName") Object tabName, @AnaParams("arg4") Object arg4);

    /**
     * Sends button_click with no type key, only id and statSign.
     */
    @AnaEvent("button_click")
    void hotWordClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void like(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * pic, trackPic and trackPicClick declare identical keys, so all three produce the same
     * upload; trackVideo differs only by video_id in second place.
     */
    @AnaEvent("button_click")
    void pic(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);

    void track(@AnaParams("event") Object event, @AnaParams("arg1") Object arg1);

    void track(@AnaParams("event") Object event, @AnaParams("simpleName") Object simpleName, @AnaParams("uid") Object uid, @AnaParams("uid_") Object uid_, @AnaParams("service_type") Object service_type);

    @AnaEvent("button_click")
    void trackArticleClick(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2, @AnaParams("uid") Object uid, @AnaParams("arg4") Object arg4);

    /**
     * Java picks between the two trackBannerClick overloads by argument count; this two-argument
     * form sends only id and statSign, the five-argument one adds type, arg2 and pos.
     */
    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("pos") Object pos, @AnaParams("statSign") Object statSign);

    /**
     * The three trackClick overloads take one, two or four arguments; the four-argument form keys
     * its first value as contents rather than type.
     */
    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("contents") Object contents, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void trackClickWithId(@AnaParams("type") Object type, @AnaParams("ideabook_id") Object ideabook_id);

    /**
     * Differs from comment only by keying the second value aid instead of id.
     */
    @AnaEvent("button_click")
    void trackComment(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackContent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackContentClick(@AnaParams("type") Object type, @AnaParams("currentUid") Object currentUid, @AnaParams("arg2") Object arg2);

    void trackEvent(@AnaParams("event") Object event);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("userId") Object userId, @AnaParams("act_from") Object act_from, @AnaParams("from") Object from, @AnaParams("TYPE") Object TYPE);

    /**
     * The third key is objType, where favorite uses arg2.
     */
    @AnaEvent("button_click")
    void trackFavorite(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("objType") Object objType);

    /**
     * The key list type, uid, arg2, from, from_detail matches the five-argument trackUserClick
     * exactly.
     */
    @AnaEvent("button_click")
    void trackFollow(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("from") Object from, @AnaParams("from_detail") Object from_detail);

    @AnaEvent("button_click")
    void trackGoods(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("sourcePage") Object sourcePage, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackGoodsClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("statId") Object statId, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackLike(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackPageClick(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1, @AnaParams("UserSession") Object UserSession, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackPageView(@AnaParams("type") Object type, @AnaParams("city_name") Object city_name, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackPic(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackPicClick(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);

    /**
     * Nine keys, the longest list here; because all are Object, swapping two arguments still
     * compiles and sends each value under the other's key.
     */
    @AnaEvent("button_click")
    void trackReserveEvent(@AnaParams("type") Object type, @AnaParams("page") Object page, @AnaParams("id") Object id, @AnaParams("decoration_package_id") Object decoration_package_id, @AnaParams("decoration_rendering_id") Object decoration_rendering_id, @AnaParams("act_from") Object act_from, @AnaParams("serviceType") Object serviceType, @AnaParams("uid") Object uid, @AnaParams("phoneStatus") Object phoneStatus);

    /**
     * Both trackUserClick overloads begin with type and uid; this four-argument form follows with
     * UserSession and arg3, the five-argument form with arg2, from and from_detail.
     */
    @AnaEvent("button_click")
    void trackUserClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("UserSession") Object UserSession, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackUserClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("from") Object from, @AnaParams("from_detail") Object from_detail);

    /**
     * The fourth key id and fifth key arg4 match the picture methods; only the second key names
     * the video.
     */
    @AnaEvent("button_click")
    void trackVideo(@AnaParams("type") Object type, @AnaParams("video_id") Object video_id, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);
}
