/*
 * Declares tracked actions as annotated methods: @AnaEvent gives the event, button_click or
 * banner_click, and @AnaParams gives each Object argument its key. Many names are overloaded, and
 * since every parameter is Object, Java picks an overload by argument count alone, so trackClick,
 * trackEvent, contentClick and others each map one count to one fixed key list. The methods
 * without @AnaEvent, the logEvent, onEvent, track, trackEvent and trackPage forms, put their first
 * argument under the key "event".
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface AnalyticsService {

    /**
     * The banner id goes under "bannerId" with "platformType" third, and the event is
     * button_click.
     */
    @AnaEvent("button_click")
    void actionClick(@AnaParams("type") Object type, @AnaParams("bannerId") Object bannerId, @AnaParams("platformType") Object platformType);

    /**
     * Two keys, id and statSign; the three-key bannerClick in AnalyticsEvents uses position and
     * statType.
     */
    @AnaEvent("banner_click")
    void bannerClick(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * No arguments, so no keyed values go with this button_click.
     */
    @AnaEvent("button_click")
    void buyMealClick();

    /**
     * Uses the same single key, "searchType", as clickSortType.
     */
    @AnaEvent("button_click")
    void changeSort(@AnaParams("searchType") Object searchType);

    /**
     * Keyed by "order_no", as are clickGoAppraise and trackAddressJump.
     */
    @AnaEvent("button_click")
    void clickAppraise(@AnaParams("order_no") Object order_no);

    /**
     * Overloaded by count: two arguments give id and statType, three put "position" between them,
     * the same keys onBannerClick declares.
     */
    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("id") Object id, @AnaParams("position") Object position, @AnaParams("statType") Object statType);

    /**
     * Keys "brandId" and "text"; trackBrandClick writes its brand key as "brand_id".
     */
    @AnaEvent("button_click")
    void clickBrandTab(@AnaParams("brandId") Object brandId, @AnaParams("text") Object text);

    /**
     * The first value goes under "sub_cate_id", ahead of id and title; clickFilterTab puts the
     * same key second.
     */
    @AnaEvent("button_click")
    void clickCategory(@AnaParams("sub_cate_id") Object sub_cate_id, @AnaParams("id") Object id, @AnaParams("title") Object title);

    @AnaEvent("button_click")
    void clickChooseCoupon();

    /**
     * Puts "id" first and "type" second, the reverse of clickFeedContent, with "brandId" fourth.
     */
    @AnaEvent("button_click")
    void clickContent(@AnaParams("id") Object id, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("brandId") Object brandId);

    /**
     * Shares type, id and arg2 with clickFeedGoods; the fourth and fifth keys differ, position and
     * statSign here, statValue and arg4 there.
     */
    @AnaEvent("button_click")
    void clickFeedContent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("position") Object position, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void clickFeedGoods(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("statValue") Object statValue, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void clickFilterTab(@AnaParams("type") Object type, @AnaParams("sub_cate_id") Object sub_cate_id);

    @AnaEvent("button_click")
    void clickGoAppraise(@AnaParams("order_no") Object order_no);

    @AnaEvent("button_click")
    void clickGoodsImage(@AnaParams("id") Object id);

    @AnaEvent("button_click")
    void clickMoreBrand(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2);

    @AnaEvent("banner_click")
    void clickRecommendBanner(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    /**
     * The first value goes under "meal_id", the second under "spuId".
     */
    @AnaEvent("button_click")
    void clickSetMeal(@AnaParams("meal_id") Object meal_id, @AnaParams("spuId") Object spuId, @AnaParams("arg2") Object arg2);

    /**
     * Keyed by "shop_id", as trackShopCoupon is.
     */
    @AnaEvent("button_click")
    void clickShopMoreGoods(@AnaParams("shop_id") Object shop_id);

    @AnaEvent("button_click")
    void clickSortType(@AnaParams("searchType") Object searchType);

    /**
     * Adds "brandId" after uid and arg1; clickUser in AnalyticsEvents stops at the first two.
     */
    @AnaEvent("button_click")
    void clickUser(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("brandId") Object brandId);

    /**
     * Two overloads by count: four arguments give objId, objType, arg2, arg3; five give objId,
     * objType, statSign, page, position.
     */
    @AnaEvent("button_click")
    void collectClick(@AnaParams("objId") Object objId, @AnaParams("objType") Object objType, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void collectClick(@AnaParams("objId") Object objId, @AnaParams("objType") Object objType, @AnaParams("statSign") Object statSign, @AnaParams("page") Object page, @AnaParams("position") Object position);

    /**
     * Three overloads by count: the three-argument form starts with "type"; the four- and
     * five-argument forms start with "id", the first ending with page and index, the second with
     * page and position.
     */
    @AnaEvent("button_click")
    void contentClick(@AnaParams("type") Object type, @AnaParams("ideabook_id") Object ideabook_id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void contentClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("page") Object page, @AnaParams("index") Object index);

    @AnaEvent("button_click")
    void contentClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("contentType") Object contentType, @AnaParams("page") Object page, @AnaParams("position") Object position);

    /**
     * Same three keys in the same order as trackTagFilter.
     */
    @AnaEvent("button_click")
    void filterClick(@AnaParams("type") Object type, @AnaParams("tag") Object tag, @AnaParams("keyword") Object keyword);

    void logEvent(@AnaParams("event") Object event);

    void logEvent(@AnaParams("event") Object event, @AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * Same keys as the three-argument clickBanner.
     */
    @AnaEvent("banner_click")
    void onBannerClick(@AnaParams("id") Object id, @AnaParams("position") Object position, @AnaParams("statType") Object statType);

    /**
     * "brandId" is its single key.
     */
    @AnaEvent("button_click")
    void onBrandIntroJumpClick(@AnaParams("brandId") Object brandId);

    @AnaEvent("button_click")
    void onContentClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void onEntranceClick(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2);

    void onEvent(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void onGoodsClick(@AnaParams("statType") Object statType, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void onGroupBuyGoodsClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    /**
     * Same four keys as onSpecialClick, trackLargeSpecialClick and trackSpecialClick.
     */
    @AnaEvent("button_click")
    void onLargeSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * The position comes first here, under "position", then title, id and statType.
     */
    @AnaEvent("button_click")
    void onMallActivityClick(@AnaParams("position") Object position, @AnaParams("title") Object title, @AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("banner_click")
    void onMallBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    /**
     * Five keys with "aid" second and "uid" fourth.
     */
    @AnaEvent("button_click")
    void onPageContentClick(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2, @AnaParams("uid") Object uid, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void onSearchClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void onSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void onTabClick(@AnaParams("title") Object title);

    /**
     * The second value goes under the key "JApplication", the key trackClassifySelected puts first
     * and trackOnboarding second.
     */
    @AnaEvent("button_click")
    void onUserAction(@AnaParams("type") Object type, @AnaParams("JApplication") Object JApplication, @AnaParams("uid") Object uid, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void replaceGoodsClick();

    /**
     * report and reportAds declare the same four keys, type, aid, arg2 and arg3; only the called
     * method differs.
     */
    @AnaEvent("button_click")
    void report(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void reportAds(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * banner_click with "arg1" between id and statType.
     */
    @AnaEvent("banner_click")
    void reportBanner(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("statType") Object statType);

    /**
     * Keys "courseId" and "videoId"; uploadPlayDuration writes its course key as "course_id".
     */
    @AnaEvent("button_click")
    void reportPlay(@AnaParams("uid") Object uid, @AnaParams("courseId") Object courseId, @AnaParams("videoId") Object videoId, @AnaParams("arg3") Object arg3);

    /**
     * Ends with "obj_id" and "obj_type", where collectClick uses "objId" and "objType".
     */
    @AnaEvent("button_click")
    void reportPicClick(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("obj_id") Object obj_id, @AnaParams("obj_type") Object obj_type);

    /**
     * Six values with the keyword first and "type" last, after page.
     */
    @AnaEvent("button_click")
    void shopSearch(@AnaParams("keyword") Object keyword, @AnaParams("searchType") Object searchType, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3, @AnaParams("page") Object page, @AnaParams("type") Object type);

    /**
     * Same keys as the two-argument clickBanner, clickRecommendBanner, onMallBannerClick and
     * trackBannerClick.
     */
    @AnaEvent("banner_click")
    void statBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void statServiceClick();

    /**
     * Six keys with page after position, the reverse of the five-argument contentClick.
     */
    @AnaEvent("button_click")
    void tagClick(@AnaParams("type") Object type, @AnaParams("tagString") Object tagString, @AnaParams("arg2") Object arg2, @AnaParams("contentType") Object contentType, @AnaParams("position") Object position, @AnaParams("page") Object page);

    void track(@AnaParams("event") Object event, @AnaParams("coupon_id") Object coupon_id);

    void track(@AnaParams("event") Object event, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackAction(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackActivityClick(@AnaParams("shopId") Object shopId, @AnaParams("arg1") Object arg1);

    /**
     * spuId comes first and shopId second, the same order as trackShopActivity; trackActivityClick
     * starts with shopId.
     */
    @AnaEvent("button_click")
    void trackActivityDetail(@AnaParams("spuId") Object spuId, @AnaParams("shopId") Object shopId);

    @AnaEvent("button_click")
    void trackActivityList(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackAd(@AnaParams("id") Object id, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackAddressJump(@AnaParams("order_no") Object order_no);

    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    /**
     * The three-argument form puts "index" between id and statType, where clickBanner uses
     * "position".
     */
    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("index") Object index, @AnaParams("statType") Object statType);

    /**
     * "brand_id" has an underscore here, while clickBrandTab and onBrandIntroJumpClick use
     * "brandId".
     */
    @AnaEvent("button_click")
    void trackBrandClick(@AnaParams("brand_id") Object brand_id, @AnaParams("arg1") Object arg1);

    /**
     * trackActivityList, trackBuyClick, trackCartClick, trackColorClick, trackMorePhoto,
     * trackMoreShop, trackParamsClick, trackShareClick, trackShopClick and trackShopEntryClick all
     * take the keys spuId and arg1.
     */
    @AnaEvent("button_click")
    void trackBuyClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCartClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCartEdit();

    @AnaEvent("button_click")
    void trackCategory(@AnaParams("category_id") Object category_id);

    @AnaEvent("button_click")
    void trackCheckout();

    /**
     * The third value goes under "canJoin".
     */
    @AnaEvent("button_click")
    void trackCircleAction(@AnaParams("type") Object type, @AnaParams("circleId") Object circleId, @AnaParams("canJoin") Object canJoin);

    @AnaEvent("button_click")
    void trackClassifySelected(@AnaParams("JApplication") Object JApplication, @AnaParams("classify_id") Object classify_id);

    /**
     * Five overloads picked by count: one gives type; two give pop_id and position; three give
     * type, note_id and objType; four give type, id, arg2 and arg3; six start with uid and end
     * with "first". So trackClick(a, b) files a as "pop_id" while trackClick(a, b, c) files a as
     * "type".
     */
    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("pop_id") Object pop_id, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type, @AnaParams("note_id") Object note_id, @AnaParams("objType") Object objType);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("uid") Object uid, @AnaParams("type") Object type, @AnaParams("article_id") Object article_id, @AnaParams("sitem_id") Object sitem_id, @AnaParams("current_obj_type") Object current_obj_type, @AnaParams("first") Object first);

    /**
     * Four keys with "bid" second and statSign last.
     */
    @AnaEvent("button_click")
    void trackClickWithStatSign(@AnaParams("type") Object type, @AnaParams("bid") Object bid, @AnaParams("arg2") Object arg2, @AnaParams("statSign") Object statSign);

    /**
     * Its first key is "pop_id", as in the two-argument trackClick.
     */
    @AnaEvent("button_click")
    void trackClose(@AnaParams("pop_id") Object pop_id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCloseSku(@AnaParams("spuId") Object spuId);

    /**
     * trackCollect, trackComment and trackLike take the keys "bid" and "arg1".
     */
    @AnaEvent("button_click")
    void trackCollect(@AnaParams("bid") Object bid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackColorClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackComment(@AnaParams("bid") Object bid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCommentPaging(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackConsult(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("id") Object id);

    /**
     * Its last key is "positionInt", not the "position" used by trackContentClick.
     */
    @AnaEvent("button_click")
    void trackContent(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("page") Object page, @AnaParams("positionInt") Object positionInt);

    /**
     * Two overloads by count: three give type, course_id and type_; four give type, aid, arg2 and
     * position.
     */
    @AnaEvent("button_click")
    void trackContentClick(@AnaParams("type") Object type, @AnaParams("course_id") Object course_id, @AnaParams("type_") Object type_);

    @AnaEvent("button_click")
    void trackContentClick(@AnaParams("type") Object type, @AnaParams("aid") Object aid, @AnaParams("arg2") Object arg2, @AnaParams("position") Object position);

    /**
     * Three overloads: none, one value under "id", or three under coupon_id, shop_id and arg2.
     */
    @AnaEvent("button_click")
    void trackCouponClick();

    @AnaEvent("button_click")
    void trackCouponClick(@AnaParams("id") Object id);

    @AnaEvent("button_click")
    void trackCouponClick(@AnaParams("coupon_id") Object coupon_id, @AnaParams("shop_id") Object shop_id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackDesignerConsult(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackDirectoryOpen(@AnaParams("articleId") Object articleId);

    void trackEvent(@AnaParams("event") Object event);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("findName") Object findName);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("id") Object id, @AnaParams("id_") Object id_);

    /**
     * Keys "string" and "deviceId" close this four-argument form, the same two trackOnboarding
     * uses.
     */
    void trackEvent(@AnaParams("event") Object event, @AnaParams("arg1") Object arg1, @AnaParams("string") Object string, @AnaParams("deviceId") Object deviceId);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("brandId") Object brandId, @AnaParams("arg4") Object arg4);

    void trackEvent(@AnaParams("event") Object event, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("id_") Object id_, @AnaParams("arg4") Object arg4, @AnaParams("position") Object position);

    /**
     * The second key is "ids", where trackFavoriteEvent uses "id".
     */
    @AnaEvent("button_click")
    void trackFavorite(@AnaParams("type") Object type, @AnaParams("ids") Object ids, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackFavoriteEvent(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * The first value goes under "is_happening" and the third under "from".
     */
    @AnaEvent("button_click")
    void trackFlashSaleTitle(@AnaParams("is_happening") Object is_happening, @AnaParams("id") Object id, @AnaParams("from") Object from);

    /**
     * The first value goes under "JApplication", the uid second.
     */
    @AnaEvent("button_click")
    void trackFollow(@AnaParams("JApplication") Object JApplication, @AnaParams("uid") Object uid, @AnaParams("blank_id") Object blank_id, @AnaParams("arg3") Object arg3);

    /**
     * act_from comes first here, before uid.
     */
    @AnaEvent("button_click")
    void trackFollowClick(@AnaParams("act_from") Object act_from, @AnaParams("uid") Object uid);

    /**
     * "type" and "type_" keep two type values apart, with "from" last.
     */
    @AnaEvent("button_click")
    void trackFollowEvent(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("type_") Object type_, @AnaParams("from") Object from);

    @AnaEvent("button_click")
    void trackFurnitureSet(@AnaParams("type") Object type, @AnaParams("orderNo") Object orderNo);

    /**
     * Picked by count: two give id and arg1; four add title and arg3.
     */
    @AnaEvent("button_click")
    void trackGoodsClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackGoodsClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("title") Object title, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackGoodsList(@AnaParams("type") Object type, @AnaParams("article_id") Object article_id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackHomeClick();

    @AnaEvent("button_click")
    void trackIconClick();

    /**
     * Six keys ending with positionInt and statSign; trackSearch shares the first four.
     */
    @AnaEvent("button_click")
    void trackItem(@AnaParams("type") Object type, @AnaParams("brandId") Object brandId, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3, @AnaParams("positionInt") Object positionInt, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void trackLargeSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackLike(@AnaParams("bid") Object bid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackMealClick();

    @AnaEvent("button_click")
    void trackMorePhoto(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackMoreShop(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackOnboarding(@AnaParams("type") Object type, @AnaParams("JApplication") Object JApplication, @AnaParams("string") Object string, @AnaParams("userType") Object userType, @AnaParams("deviceId") Object deviceId);

    /**
     * Two user values, under "uid" and "currentUserUid".
     */
    @AnaEvent("button_click")
    void trackOneClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("currentUserUid") Object currentUserUid, @AnaParams("arg3") Object arg3);

    /**
     * Unlike trackOwnerClick in AnalyticsEvents, the fourth key is "tags" and "position" moves to
     * fifth.
     */
    @AnaEvent("button_click")
    void trackOwnerClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("tags") Object tags, @AnaParams("position") Object position);

    void trackPage(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void trackParamsClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    /**
     * Five keys with "spuId" third and "index" last.
     */
    @AnaEvent("button_click")
    void trackPhotoClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("spuId") Object spuId, @AnaParams("arg3") Object arg3, @AnaParams("index") Object index);

    @AnaEvent("button_click")
    void trackPushSetting(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    /**
     * The coupon key is "couponId" here, not coupon_id.
     */
    @AnaEvent("button_click")
    void trackReceiveCoupon(@AnaParams("couponId") Object couponId, @AnaParams("spuId") Object spuId);

    /**
     * Six keys ending in "second"; the six-argument trackClick ends in "first".
     */
    @AnaEvent("button_click")
    void trackRecommendClick(@AnaParams("uid") Object uid, @AnaParams("type") Object type, @AnaParams("article_id") Object article_id, @AnaParams("arg3") Object arg3, @AnaParams("arg4") Object arg4, @AnaParams("second") Object second);

    /**
     * The first value goes under "cmtId" and the second under "obj_id".
     */
    @AnaEvent("button_click")
    void trackReplyClick(@AnaParams("cmtId") Object cmtId, @AnaParams("obj_id") Object obj_id);

    @AnaEvent("button_click")
    void trackRuleClick();

    @AnaEvent("button_click")
    void trackSearch(@AnaParams("type") Object type, @AnaParams("brandId") Object brandId, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    /**
     * Sends the message under "msg" with the recipient under "toUid".
     */
    @AnaEvent("button_click")
    void trackSendMessage(@AnaParams("toUid") Object toUid, @AnaParams("msg") Object msg);

    @AnaEvent("button_click")
    void trackShareClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackShopActivity(@AnaParams("spuId") Object spuId, @AnaParams("shopId") Object shopId);

    @AnaEvent("button_click")
    void trackShopClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackShopCoupon(@AnaParams("shop_id") Object shop_id);

    @AnaEvent("button_click")
    void trackShopEntryClick(@AnaParams("spuId") Object spuId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackStoreClick(@AnaParams("shop_id") Object shop_id, @AnaParams("arg1") Object arg1);

    /**
     * Two ids, told apart by "id" and "id_".
     */
    @AnaEvent("button_click")
    void trackSubscribe(@AnaParams("id") Object id, @AnaParams("id_") Object id_);

    @AnaEvent("button_click")
    void trackTab(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2);

    /**
     * Its single key is "title", as in onTabClick.
     */
    @AnaEvent("button_click")
    void trackTabClick(@AnaParams("title") Object title);

    @AnaEvent("button_click")
    void trackTagFilter(@AnaParams("type") Object type, @AnaParams("tag") Object tag, @AnaParams("keyword") Object keyword);

    @AnaEvent("button_click")
    void trackTopClick();

    /**
     * Key "coupon_id" as in the three-argument trackCouponClick, but "shopId" where that one uses
     * "shop_id".
     */
    @AnaEvent("button_click")
    void trackUseCoupon(@AnaParams("coupon_id") Object coupon_id, @AnaParams("shopId") Object shopId, @AnaParams("arg2") Object arg2);

    /**
     * Same four keys in the same order as the four-argument videoClick.
     */
    @AnaEvent("button_click")
    void trackVideo(@AnaParams("video_id") Object video_id, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    /**
     * Five keys with video_id second and note_id fourth.
     */
    @AnaEvent("button_click")
    void trackVideoClick(@AnaParams("type") Object type, @AnaParams("video_id") Object video_id, @AnaParams("arg2") Object arg2, @AnaParams("note_id") Object note_id, @AnaParams("arg4") Object arg4);

    /**
     * The fifth value goes under "finalTime".
     */
    @AnaEvent("button_click")
    void uploadPlayDuration(@AnaParams("uid") Object uid, @AnaParams("course_id") Object course_id, @AnaParams("chapter_id") Object chapter_id, @AnaParams("arg3") Object arg3, @AnaParams("finalTime") Object finalTime);

    @AnaEvent("button_click")
    void userClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    /**
     * Adds "sign" and "pos" after uid and arg1.
     */
    @AnaEvent("button_click")
    void userClickWithSign(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("sign") Object sign, @AnaParams("pos") Object pos);

    /**
     * The third value goes under "mall_goods".
     */
    @AnaEvent("button_click")
    void userGoodsClick(@AnaParams("shop_id") Object shop_id, @AnaParams("id") Object id, @AnaParams("mall_goods") Object mall_goods);

    @AnaEvent("button_click")
    void videoClick(@AnaParams("video_id") Object video_id, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    /**
     * The seven-argument form repeats the four keys above and adds statSign, page and position.
     */
    @AnaEvent("button_click")
    void videoClick(@AnaParams("video_id") Object video_id, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3, @AnaParams("statSign") Object statSign, @AnaParams("page") Object page, @AnaParams("position") Object position);

    /**
     * The second value goes under "category_name".
     */
    @AnaEvent("button_click")
    void wikiCategoryClick(@AnaParams("type") Object type, @AnaParams("category_name") Object category_name, @AnaParams("arg2") Object arg2);
}
