/*
 * Declares the catalogue of analytics events the app can report, as one interface whose methods
 * all return void and have no body. Each method names an event string with @AnaEvent, often fixes
 * a subtype string with @AnaType, and gives every argument a string key with @AnaParams, so
 * callers pass values by position while the annotations supply the names. Many methods share an
 * event such as button_click or correlation and differ only in the @AnaType value, in a type
 * argument, or in which keys they carry. The file holds no state and imposes no call order. What
 * happens on a call is decided wherever the interface is implemented or its annotations are read.
 */
package com.lorroro.m.analysis;

import org.json.JSONObject;

/**
 * Declarations only, with no fields, constants or default methods. Most of the arguments are
 * Strings, so two swapped String arguments still compile, and only the position of each value
 * decides which key it lands under.
 */
public interface AnalysisAPI {
    @AnaEvent("screen_shot")
    void screenShot();

    @AnaEvent("open_app")
    @AnaType("open_app")
    void openApp(@AnaParams("is_first") int is_first, @AnaParams("channel") String channel);

    @AnaEvent("open_app")
    void pushOpenApp(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("push")
    @AnaType("arrive")
    void pushArrive(@AnaParams("push_id") String push_id);

    @AnaEvent("push")
    @AnaType("click")
    void pushClick(@AnaParams("push_id") String push_id);

    @AnaEvent("button_click")
    @AnaType("system_push")
    void pushNotify(@AnaParams("result") String on, @AnaParams("from") String from);

    @AnaEvent("button_click")
    void msgPushClick(@AnaParams("type") String type, @AnaParams("result") String on);

    /**
     * The comment identifier and the object identifier are both Strings in that order, and a swap
     * would still compile.
     */
    @AnaEvent("button_click")
    @AnaType("aboutme_commentreply")
    void msgCommentClick(@AnaParams("comment_id") String comment_id, @AnaParams("obj_id") String obj_id);

    /**
     * This and the next two declarations are overloads that share the tripper_reg event, and Java
     * picks one by argument count. Two Strings select this form, whose second Java parameter
     * from_location is keyed obj_id, one String selects the type-only form, and three select the
     * act_from and act_params form.
     */
    @AnaEvent("tripper_reg")
    void guestTripper(@AnaParams("type") String from, @AnaParams("obj_id") String from_location);

    @AnaEvent("tripper_reg")
    void guestTripper(@AnaParams("type") String from);

    @AnaEvent("tripper_reg")
    void guestTripper(@AnaParams("type") String from, @AnaParams("act_from") String act_from, @AnaParams("act_params") String act_params);

    @AnaEvent("reg_process")
    @AnaType("reg_button")
    void registerLoginBtnClick();

    @AnaEvent("reg_process")
    @AnaType("get_verifycode")
    void registerLoginGetCode();

    @AnaEvent("reg_process")
    @AnaType("sign_in")
    void registerLoginLogin();

    @AnaEvent("reg_process")
    @AnaType("third_party_button")
    void registerLoginThirdLogin();

    @AnaEvent("reg_process")
    @AnaType("decoration_status")
    void registerLoginChooseStatus();

    /**
     * The methods from here to finishInitDecorationInfo use show and finish names but still report
     * under reg_process. For example, showInitHouseType carries the type
     * initialize_decoration_info.
     */
    @AnaEvent("reg_process")
    @AnaType("initialize_role")
    void showInitUserRole();

    @AnaEvent("reg_process")
    @AnaType("initialize_decoration_status")
    void showInitDecorationStatus();

    @AnaEvent("reg_process")
    @AnaType("initialize_decoration_info")
    void showInitHouseType();

    @AnaEvent("reg_process")
    @AnaType("finish_process")
    void finishInitDecorationInfo();

    /**
     * index is a String here, while declarations such as searchResultClick take index as an int,
     * so callers convert to whichever type each method declares.
     */
    @AnaEvent("button_click")
    void liveExperienceBannerClick(@AnaParams("type") String type, @AnaParams("banner_id") String banner_id, @AnaParams("index") String index);

    /**
     * The most general button_click form, carrying nothing but the caller-supplied type.
     */
    @AnaEvent("button_click")
    void buttonClick(@AnaParams("type") String type);

    /**
     * Adds a url key to the type-only button_click shape.
     */
    @AnaEvent("button_click")
    void h5Operating(@AnaParams("type") String type, @AnaParams("url") String url);

    /**
     * The three searchTuku overloads carry no type key at all, and page is a String in each of
     * them. A call with three Strings selects the page, keyword and from form, and a call with
     * four Strings adds user_type.
     */
    @AnaEvent("search_tuku")
    void searchTuku(@AnaParams("page") String page);

    @AnaEvent("search_tuku")
    void searchTuku(@AnaParams("page") String page, @AnaParams("keyword") String keyword, @AnaParams("from") String from);

    @AnaEvent("search_tuku")
    void searchTuku(@AnaParams("page") String page, @AnaParams("keyword") String keyword, @AnaParams("from") String from, @AnaParams("user_type") String user_type);

    /**
     * The fixed type bottom_nav means only part_name varies between calls.
     */
    @AnaEvent("nav_click")
    @AnaType("bottom_nav")
    void homepageNavClick(@AnaParams("part_name") String part_name);

    /**
     * All four values are Strings, including index and page.
     */
    @AnaEvent("nav_click")
    void fitmentTabClick(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("index") String index, @AnaParams("page") String page);

    /**
     * index is an int and stat_info is a String, and the caller provides the type.
     */
    @AnaEvent("search_result_click")
    void searchResultClick(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("index") int index, @AnaParams("stat_info") String stat_info);

    /**
     * This, clickSearchSuggestSearch and the six-argument clickSearchSuggestResult all share
     * search_result_click with type photo. They differ only in whether they carry obj_id, result
     * or both, and the six-argument overload puts result before obj_id.
     */
    @AnaEvent("search_result_click")
    @AnaType("photo")
    void clickSearchSuggestResult(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    /**
     * Has the same types in the same positions as the five-argument clickSearchSuggestResult, so
     * only the method name tells the two apart, and the third String here is keyed result rather
     * than obj_id.
     */
    @AnaEvent("search_result_click")
    @AnaType("photo")
    void clickSearchSuggestSearch(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("result") String result, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    @AnaEvent("search_result_click")
    @AnaType("photo")
    void clickSearchSuggestResult(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("result") String result, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    /**
     * The caller-typed counterpart of articleList, which fixes the type articlelist and drops the
     * type argument.
     */
    @AnaEvent("search_result_click")
    void clickPhotoList(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("search_result_click")
    @AnaType("articlelist")
    void articleList(@AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * index is a String here, unlike the int index of the suggest declarations under the same
     * event.
     */
    @AnaEvent("search_result_click")
    void clickSearchEmptyRecommend(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("index") String index, @AnaParams("result_type") String result_type);

    /**
     * The fixed type content_vert carries stat_info before obj_type and obj_id.
     */
    @AnaEvent("search_result_click")
    @AnaType("content_vert")
    void clickSearchResultVertCard(@AnaParams("stat_info") String stat_info, @AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    /**
     * Shares link_click and search_link with searchLink, which adds a from key, so both produce
     * the same event and type.
     */
    @AnaEvent("link_click")
    @AnaType("search_link")
    void linkTagClick(@AnaParams("text") String text);

    /**
     * Takes the type, object and url all as Strings in one call.
     */
    @AnaEvent("link_click")
    void linkClick(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("goods_tag")
    void feedGoodsClick(@AnaParams("goods_id") String goods_id, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("topic_icon")
    void feedTopicIconClick(@AnaParams("topic_id") String topic_id, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    /**
     * text_type is also used by jumpToUserCenter under a different event.
     */
    @AnaEvent("button_click")
    @AnaType("photo_tag")
    void feedImageTagClick(@AnaParams("tag") String tag, @AnaParams("text_type") String text_type);

    /**
     * The author is keyed author_uid, whereas the appraisal declarations further down use
     * author_id.
     */
    @AnaEvent("button_click")
    @AnaType("feed_avatar")
    void feedIconClick(@AnaParams("author_uid") String author_uid, @AnaParams("from") String from);

    /**
     * Shares the to_user event with clickAt, which uses the type mention and keys its author as
     * author_id.
     */
    @AnaEvent("to_user")
    @AnaType("befollowed")
    void jumpToUserCenter(@AnaParams("author_uid") String author_uid, @AnaParams("text_type") String text_type);

    /**
     * feedItemClick has a four-argument and a five-argument overload, and the fifth String adds
     * obj_from.
     */
    @AnaEvent("button_click")
    void feedItemClick(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("button_click")
    void feedItemClick(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from, @AnaParams("obj_from") String obj_from);

    /**
     * Takes no arguments under a fixed type.
     */
    @AnaEvent("button_click")
    @AnaType("feed_suggest_refresh")
    void feedRecommendRefresh();

    /**
     * adsClick and noteAdsClick share the type ads_link. noteAdsClick drops obj_type and keeps
     * obj_id, link and from.
     */
    @AnaEvent("button_click")
    @AnaType("ads_link")
    void adsClick(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("link") String link, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("ads_link")
    void noteAdsClick(@AnaParams("obj_id") String obj_id, @AnaParams("link") String link, @AnaParams("from") String from);

    /**
     * Uses its own ads_click event rather than the button_click and ads_link pair used by
     * adsClick.
     */
    @AnaEvent("ads_click")
    void clickAds(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("suggest_read")
    void clickFeedRecommend(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaJSONObject JSONObject json);

    /**
     * obj_type and index are both ints. The dislike event is also used by clickTopicDislike, which
     * has a fixed type and no arguments.
     */
    @AnaEvent("dislike")
    void dislikeRecommendTag(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("index") int index);

    /**
     * Shares link_click with linkTagClick and others, and the type tag keeps it separate from
     * search_link.
     */
    @AnaEvent("link_click")
    @AnaType("tag")
    void checkRecommendTag(@AnaParams("text") String text);

    /**
     * index is an int here.
     */
    @AnaEvent("button_click")
    @AnaType("suggest_tag")
    void clickFeedRecommendTag(@AnaParams("tag") String tag, @AnaParams("index") int index);

    /**
     * Pairs obj_id with current_obj_id and obj_type with current_obj_type, as several other
     * correlation declarations do, with the caller's type last. Tab1TagArticle orders the same
     * keys differently, so copied call sites need their positions checked.
     */
    @AnaEvent("correlation")
    void clickArticleRecommend(@AnaParams("author_uid") String author_uid, @AnaParams("author_type") String author_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("type") String type);

    /**
     * The order is obj_id, obj_type, current_obj_id, current_obj_type, and the mall guide and
     * goods correlation declarations follow this same order.
     */
    @AnaEvent("correlation")
    @AnaType("tag_article")
    void Tab1TagArticle(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * articleLocate and articleWakeup share article_elevator. Only articleLocate carries
     * part_name.
     */
    @AnaEvent("article_elevator")
    @AnaType("locate")
    void articleLocate(@AnaParams("obj_id") String obj_id, @AnaParams("part_name") String part_name);

    @AnaEvent("article_elevator")
    @AnaType("wakeup")
    void articleWakeup(@AnaParams("obj_id") String obj_id);

    /**
     * Carries a single obj_id under correlation, with no current_obj keys.
     */
    @AnaEvent("correlation")
    @AnaType("system_suggest_designer")
    void checkRecommendDesigner(@AnaParams("obj_id") String obj_id);

    /**
     * This and the next two declarations are button_click events with fixed types and no
     * arguments.
     */
    @AnaEvent("button_click")
    @AnaType("person_change")
    void FeedChangeRecommUsers();

    @AnaEvent("button_click")
    @AnaType("follow_all")
    void attenAllRecommendUser();

    @AnaEvent("button_click")
    @AnaType("follow_pass")
    void jumpRecommendUser();

    /**
     * Uses a bottom event with type happening and carries no values.
     */
    @AnaEvent("bottom")
    @AnaType("happening")
    void srocllToBottom();

    @AnaEvent("button_click")
    @AnaType("scan")
    void clickTab5Scan();

    /**
     * checkMallGoodsDetail and checkMallCategory take a String part_name. showMallCategoryList
     * reuses nav_click with mall_category but takes an int part_id instead.
     */
    @AnaEvent("nav_click")
    @AnaType("goods_detail")
    void checkMallGoodsDetail(@AnaParams("part_name") String part_name);

    @AnaEvent("nav_click")
    @AnaType("mall_category")
    void checkMallCategory(@AnaParams("part_name") String part_name);

    @AnaEvent("button_click")
    @AnaType("elevator")
    void checkMallElevator();

    @AnaEvent("correlation")
    @AnaType("mall_guide_large")
    void checkMallLargeGuide(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("correlation")
    @AnaType("mall_guide_small")
    void checkMallSmallGuide(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("add_cart")
    void checkMallGoodsAddCart(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("buy_now")
    void checkMallGoodsBuy(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_coupon")
    void checkMallGoodsCoupon(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_im")
    void checkMallGoodsIM(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_paremeter")
    void checkMallGoodsParmemeter(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_photo_show")
    void checkMallGoodsPhotoShow(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_sku")
    void checkMallGoodsSku(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_shop_up")
    void checkMallGoodsShopUp(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_shop_down")
    void checkMallGoodsShopDown(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * The only mall correlation declaration with an index, and the index is an int.
     */
    @AnaEvent("correlation")
    @AnaType("goods_photo")
    void checkMallGoodsPhoto(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("index") int index);

    /**
     * checkMallGoodsSimilar is overloaded across two events. Four Strings select this correlation
     * form, and two Strings select the button_click form, though both use the type goods_similar.
     */
    @AnaEvent("correlation")
    @AnaType("goods_similar")
    void checkMallGoodsSimilar(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * Carries only the current_obj keys and no target object.
     */
    @AnaEvent("correlation")
    @AnaType("goods_photo_more")
    void checkMallGoodsPhotoMore(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("correlation")
    @AnaType("goods_suggest")
    void checkMallGoodsSuggest(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_similar")
    void checkMallGoodsSimilar(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("score")
    void checkMallOrderScore(@AnaParams("order_id") String order_id);

    /**
     * shop_id comes before order_id, and both are Strings.
     */
    @AnaEvent("button_click")
    @AnaType("order_im")
    void checkMallOrderIM(@AnaParams("shop_id") String shop_id, @AnaParams("order_id") String order_id);

    @AnaEvent("button_click")
    @AnaType("goods_to_mall")
    void clickGoodsToMall();

    /**
     * Shares event and type with checkMallCategory but keys an int part_id instead of a String
     * part_name.
     */
    @AnaEvent("nav_click")
    @AnaType("mall_category")
    void showMallCategoryList(@AnaParams("part_id") int part_id);

    /**
     * The two MallSearch overloads get different types from their argument count. The one-String
     * form uses type tab and keys the value tab, and the no-argument form uses mall_search_goods.
     */
    @AnaEvent("button_click")
    @AnaType("tab")
    void MallSearch(@AnaParams("tab") String tab);

    @AnaEvent("button_click")
    @AnaType("mall_search_goods")
    void MallSearch();

    @AnaEvent("button_click")
    @AnaType("shop_search_goods")
    void shopSearch();

    /**
     * MallSearchStat and shopSearchStat share search_goods_stat and the same keys in the same
     * order, and MallSearchStat adds a trailing tab. has_result and page are ints in both.
     */
    @AnaEvent("search_goods_stat")
    @AnaType("mall_goods")
    void MallSearchStat(@AnaParams("keyword") String keyword, @AnaParams("sort_mode") String sort_mode, @AnaParams("has_result") int has_result, @AnaParams("search_type") String search_type, @AnaParams("page") int page, @AnaParams("from") String from, @AnaParams("tab") String tab);

    @AnaEvent("search_goods_stat")
    @AnaType("shop_goods")
    void shopSearchStat(@AnaParams("keyword") String keyword, @AnaParams("sort_mode") String sort_mode, @AnaParams("has_result") int has_result, @AnaParams("search_type") String search_type, @AnaParams("page") int page, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("goods_sort_button")
    void MallSearchSort(@AnaParams("sort_mode") String sort_mode);

    /**
     * part_id is an int, while part_name and the type are Strings.
     */
    @AnaEvent("nav_click")
    void allCategoryClick(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("part_id") int part_id);

    /**
     * index is an int here and comes first, while other banner_click declarations take index as a
     * String.
     */
    @AnaEvent("banner_click")
    void MallActivity(@AnaParams("index") int index, @AnaParams("part_name") String part_name, @AnaParams("banner_id") String banner_id, @AnaParams("type") String type);

    /**
     * Carries click_type in addition to the caller's type.
     */
    @AnaEvent("banner_click")
    void clickMallMore(@AnaParams("banner_id") String banner_id, @AnaParams("type") String type, @AnaParams("click_type") String click_type);

    @AnaEvent("button_click")
    void clickMallSellGoods(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * clickBannerNoIndex and clickBannerWithIndex share banner_click and differ only in the String
     * index placed between banner_id and type.
     */
    @AnaEvent("banner_click")
    void clickBannerNoIndex(@AnaParams("banner_id") String banner_id, @AnaParams("type") String type);

    @AnaEvent("banner_click")
    void clickBannerWithIndex(@AnaParams("banner_id") String banner_id, @AnaParams("index") String index, @AnaParams("type") String type);

    @AnaEvent("banner_click")
    void clickSearchBanner(@AnaParams("banner_id") String banner_id, @AnaParams("tag") String tag, @AnaParams("type") String type);

    /**
     * The Java parameter drection is keyed direction. The rotate type recurs under banner_slide
     * here, under button_click in clickRollingLanternAll and under banner_click in
     * check_designer_viewpager.
     */
    @AnaEvent("banner_slide")
    @AnaType("rotate")
    void slideRollingLantern(@AnaParams("direction") String drection, @AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("button_click")
    @AnaType("rotate")
    void clickRollingLanternAll(@AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id);

    /**
     * The Java parameter id is keyed banner_id, index is a String, and the caller supplies the
     * type.
     */
    @AnaEvent("banner_click")
    void clickRollingLanternBanner(@AnaParams("banner_id") String id, @AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id, @AnaParams("type") String type);

    /**
     * Unlike the other rotate declarations, this one takes index as an int.
     */
    @AnaEvent("banner_click")
    @AnaType("rotate")
    void check_designer_viewpager(@AnaParams("banner_id") String banner_id, @AnaParams("scroll_id") String scroll_id, @AnaParams("index") int index);

    /**
     * slideTopicRecommend and clickTopicRecommend share the topic type under different events.
     * Only the click form carries a target obj_id.
     */
    @AnaEvent("banner_slide")
    @AnaType("topic")
    void slideTopicRecommend(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("direction") String direction);

    @AnaEvent("correlation")
    @AnaType("topic")
    void clickTopicRecommend(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * The three appraisal declarations key the author as author_id, a different key from the
     * author_uid used by the user and designer buttons below.
     */
    @AnaEvent("button_click")
    @AnaType("designer_appraisal")
    void clickAppraisal(@AnaParams("author_id") String author_id);

    @AnaEvent("button_click")
    @AnaType("designer_appraisal_detail")
    void clickAppraisalDetail(@AnaParams("author_id") String author_id, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("designer_appraisal_more")
    void clickAppraisalMore(@AnaParams("author_id") String author_id);

    /**
     * This one and userServiceArticleDetail take only author_uid and differ only in the type
     * string.
     */
    @AnaEvent("button_click")
    @AnaType("user_sevice_info")
    void userServiceInfo(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("user_detail_artcile")
    void userServiceArticleDetail(@AnaParams("author_uid") String author_uid);

    /**
     * selectIdeaTab and clickIdeaBook share the type user_detail_ideabook. The extra obj_id in
     * clickIdeaBook is the only difference between the two.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook")
    void selectIdeaTab(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook")
    void clickIdeaBook(@AnaParams("author_uid") String author_uid, @AnaParams("obj_id") String obj_id);

    /**
     * obj_id comes before author_id here.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook_zhu")
    void clickIdeabookZhu(@AnaParams("obj_id") String obj_id, @AnaParams("author_id") String author_id);

    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook_zhu_more")
    void clickIdeabookZhuMore(@AnaParams("author_id") String author_id);

    /**
     * index is an int and sits between obj_type and author_id.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_article_related")
    void clickBindDesignerCard(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("index") int index, @AnaParams("author_id") String author_id);

    @AnaEvent("button_click")
    @AnaType("designer_company")
    void clickCompany(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("designer_team_more")
    void clickDesignerMore(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("designer_chat")
    void firstChat(@AnaParams("author_uid") String author_uid, @AnaParams("act_from") String act_from);

    @AnaEvent("button_click")
    @AnaType("badge")
    void badgeJumpToWeb(@AnaParams("author_uid") String author_uid, @AnaParams("obj_id") String obj_id);

    /**
     * The shopChat overloads take two, three or four Strings. Three select the from form, four
     * select the form with obj_type before obj_id, and all of them take the type from the first
     * argument.
     */
    @AnaEvent("button_click")
    void shopChat(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    void shopChat(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id, @AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    void shopChat(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("designer_chat_icon")
    void clickChatButton(@AnaParams("author_uid") String author_uid, @AnaParams("act_from") String act_from);

    /**
     * The declarations from here to clickNotePic are button_click events with fixed types and no
     * arguments.
     */
    @AnaEvent("button_click")
    @AnaType("im_regular_reply")
    void chooseFrequentlyReply();

    @AnaEvent("button_click")
    @AnaType("im_regular_reply_create")
    void createFrequentlyReply();

    @AnaEvent("button_click")
    @AnaType("photo_close")
    void closeUpload();

    @AnaEvent("button_click")
    @AnaType("photograph")
    void takePhoto();

    @AnaEvent("button_click")
    @AnaType("delete_video")
    void deleteVideo();

    @AnaEvent("button_click")
    @AnaType("clip_note_pic")
    void clickNotePic();

    /**
     * Both identifiers are Strings, with obj_id first.
     */
    @AnaEvent("button_click")
    @AnaType("category_goods")
    void clickCategoryGoods(@AnaParams("obj_id") String obj_id, @AnaParams("category_id") String category_id);

    @AnaEvent("button_click")
    @AnaType("use_coupon")
    void clickUseCouponShop(@AnaParams("obj_id") String obj_id, @AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    /**
     * clickShippingFree and clickShippingFreeAc take goods_id and shop_id and differ only in the
     * type string.
     */
    @AnaEvent("button_click")
    @AnaType("shipping_free")
    void clickShippingFree(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    @AnaType("shipping_free_ac")
    void clickShippingFreeAc(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    /**
     * The cart declarations here take no arguments, except shopCartGetCoupon, which keys a
     * shop_id.
     */
    @AnaEvent("button_click")
    @AnaType("cart_choose_icon")
    void shopCartCheckBoxClick();

    @AnaEvent("button_click")
    @AnaType("cart_coupon_remind")
    void cartCouponRemind();

    @AnaEvent("button_click")
    @AnaType("cart_saleset")
    void shopCartMealClick();

    @AnaEvent("button_click")
    @AnaType("get_coupon")
    void shopCartGetCoupon(@AnaParams("shop_id") String shop_id);

    /**
     * Only clickDecoration carries a value, obj_id. The next two take nothing.
     */
    @AnaEvent("button_click")
    @AnaType("deco_mode")
    void clickDecoration(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("deco_task")
    void clickDecorationTask();

    @AnaEvent("button_click")
    @AnaType("my_deco_info")
    void clickDecorationInfo();

    /**
     * The clickDecorationItemDetail overloads are three Strings, or the same three Strings plus an
     * int index, so passing an int selects the indexed form.
     */
    @AnaEvent("button_click")
    void clickDecorationItemDetail(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    void clickDecorationItemDetail(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index);

    @AnaEvent("button_click")
    void clickDecorationItemMore(@AnaParams("type") String type, @AnaParams("part_name") String part_name);

    /**
     * index is an int, and the caller supplies the type under banner_click.
     */
    @AnaEvent("banner_click")
    void clickDecorationNodeCarousel(@AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("banner_id") String banner_id, @AnaParams("type") String type);

    /**
     * Carries an int index under the fixed type guide_detail.
     */
    @AnaEvent("button_click")
    @AnaType("guide_detail")
    void clickDecorationNodeGuide(@AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("shop_coupon")
    void clickMoreGoodsCoupon(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("deco_designer_list")
    void clickMoreDesiginer();
    
    /**
     * Carries a single result value under photo_show_goods.
     */
    @AnaEvent("button_click")
    @AnaType("photo_show_goods")
    void clickShowGoods(@AnaParams("result") String result);

    /**
     * Reuses the from key alongside obj_id, while the more button that follows takes nothing.
     */
    @AnaEvent("button_click")
    @AnaType("pintuan_goods")
    void clickMallGroupBuy(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("pintuan_goods_more")
    void clickMallGroupBuyMore();

    /**
     * clickAlertSurvey, clickSurveyIcon and clickSurveyResult take zero, one and two values
     * respectively.
     */
    @AnaEvent("button_click")
    @AnaType("alert_survey")
    void clickAlertSurvey();

    @AnaEvent("button_click")
    @AnaType("survey_icon")
    void clickSurveyIcon(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("survey_result_click")
    void clickSurveyResult(@AnaParams("obj_id") String obj_id, @AnaParams("result") String result);

    @AnaEvent("button_click")
    @AnaType("saleset_info")
    void mealRuleClick();

    /**
     * obj_id and obj_type are passed as Strings.
     */
    @AnaEvent("button_click")
    @AnaType("saleset_im")
    void consultClick(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("category_goods_list")
    void clickCategoryGoodsList(@AnaParams("category_id") String category_id);

    /**
     * obj_type and index are ints, and tag is a String placed between them.
     */
    @AnaEvent("button_click")
    @AnaType("guess_like")
    void clickGuessLike(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("tag") String tag, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("order_coupon")
    void confirmOrderChooseCoupon();

    @AnaEvent("to_user")
    @AnaType("mention")
    void clickAt(@AnaParams("author_id") String author_id);

    /**
     * obj_type is an int and comes first, ahead of the String obj_id.
     */
    @AnaEvent("button_click")
    @AnaType("comment_alert")
    void clickAskLink(@AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("text") String text);

    /**
     * Shares the type mention with clickAt but reports under search_user_stat.
     */
    @AnaEvent("search_user_stat")
    @AnaType("mention")
    void checkAtListSearch();

    @AnaEvent("button_click")
    @AnaType("comment_box")
    void clickRecommendComment();

    @AnaEvent("button_click")
    @AnaType("comments_more")
    void clickMoreComments();

    /**
     * Pairs obj_id with a result value.
     */
    @AnaEvent("button_click")
    @AnaType("feed_topic_push")
    void clickTopicPush(@AnaParams("obj_id") String obj_id, @AnaParams("result") String result);

    @AnaEvent("banner_click")
    @AnaType("cover_banner")
    void todayPhotoClick(@AnaParams("banner_id") String banner_id);

    /**
     * The three feature_click declarations differ only in type, and only todayRecommPhotoClick
     * carries a value, obj_id.
     */
    @AnaEvent("feature_click")
    @AnaType("feature")
    void todayRecommIconClick();

    @AnaEvent("feature_click")
    @AnaType("feature_photo")
    void todayRecommPhotoClick(@AnaParams("obj_id") String obj_id);

    @AnaEvent("feature_click")
    @AnaType("feature_suggest")
    void todayRecommSpaceClick();

    /**
     * The third Java parameter obj_id1 is keyed current_obj_id, and there is no current_obj_type
     * key here.
     */
    @AnaEvent("correlation")
    @AnaType("follow_topic")
    void clickTopicCorrelation(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String obj_id1);

    @AnaEvent("dislike")
    @AnaType("follow_topic")
    void clickTopicDislike();

    /**
     * The follow_topic type appears under correlation, dislike and button_click, so the event
     * string is what separates these three declarations.
     */
    @AnaEvent("button_click")
    @AnaType("follow_topic")
    void clickTopicMenu(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("banner_click")
    @AnaType("add_answer_campaign")
    void clickTopicDialog(@AnaParams("topic_id") String topic_id);

    /**
     * toHaveProblems and clickTalkHtml share link_click with type question. Only clickTalkHtml
     * carries obj_id, text and url.
     */
    @AnaEvent("link_click")
    @AnaType("question")
    void toHaveProblems();

    @AnaEvent("button_click")
    @AnaType("my_answer")
    void clickToQuestion(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("my_photo")
    void clickToActivity(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * Carries obj_id, text and url under the activity type.
     */
    @AnaEvent("link_click")
    @AnaType("activity")
    void clickActivityHtml(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text, @AnaParams("url") String url);

    /**
     * Uses its own add_photo_tag event, with the type supplied by the caller.
     */
    @AnaEvent("add_photo_tag")
    void addPhotoTag(@AnaParams("type") String type, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("add_hashtag")
    void addHashtag(@AnaParams("from") String from);

    /**
     * The my_article and my_blank pairs each have an argument-free edit form and an item form that
     * takes obj_id and obj_type.
     */
    @AnaEvent("button_click")
    @AnaType("my_article_edit")
    void clickArticleEdit();

    @AnaEvent("button_click")
    @AnaType("my_article")
    void clickArticleItem(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("my_blank_edit")
    void clickBlankEdit();

    @AnaEvent("button_click")
    @AnaType("my_blank")
    void clickBlankItem(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("link_click")
    @AnaType("tagtogether")
    void clickTagtogether(@AnaParams("text") String text, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("my_draft")
    void clickDraft();

    /**
     * question_id and answer_id are both Strings, in that order.
     */
    @AnaEvent("button_click")
    @AnaType("answer_detail")
    void clickAnswerDetail(@AnaParams("question_id") String question_id, @AnaParams("answer_id") String answer_id);

    @AnaEvent("link_click")
    @AnaType("question")
    void clickTalkHtml(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text, @AnaParams("url") String url);

    /**
     * myCoupon fixes the type my_coupon, while clickMyCoupon takes the type as an argument along
     * with obj_id.
     */
    @AnaEvent("button_click")
    @AnaType("my_coupon")
    void myCoupon();

    @AnaEvent("button_click")
    void clickMyCoupon(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("my_badge")
    void clickMyBadge();

    /**
     * The int Java parameter obj_id is keyed flash_sale_type, and sale_id and from are Strings.
     */
    @AnaEvent("correlation")
    @AnaType("biz_limittimerob_happening")
    void flashSaleType(@AnaParams("flash_sale_type") int obj_id, @AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("goods_pintuan")
    void clickGoodspintuan(@AnaParams("obj_id") String obj_id);

    /**
     * The type coupon is a different string from the goods_coupon used by checkMallGoodsCoupon.
     */
    @AnaEvent("button_click")
    @AnaType("coupon")
    void clickGoodsCoupon(@AnaParams("obj_id") String obj_id, @AnaParams("goods_id") String goods_id);

    @AnaEvent("button_click")
    @AnaType("check_sku_photo")
    void clickGoodsSkuPhoto(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("photo_relate_goods")
    void showAllGoods(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("change_spu")
    void replaceGoodsClick();

    /**
     * Carries three Strings: part_name, third_cate and third_cate_name.
     */
    @AnaEvent("button_click")
    @AnaType("goodslist_tag")
    void clickGoodslist_tag(@AnaParams("part_name") String part_name, @AnaParams("third_cate") String third_cate, @AnaParams("third_cate_name") String third_cate_name);

    /**
     * goPayClick and mealGoPayClick differ only in the type string.
     */
    @AnaEvent("button_click")
    @AnaType("biz_order_confirm")
    void goPayClick();

    @AnaEvent("button_click")
    @AnaType("biz_setorder_confirm")
    void mealGoPayClick();

    /**
     * The three correlation declarations from here each take only obj_id and obj_type and differ
     * in type.
     */
    @AnaEvent("correlation")
    @AnaType("order_suggest_goods")
    void clickOrderSuggestGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("correlation")
    @AnaType("cart_goods")
    void shopCartRecommGoodsClick(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("correlation")
    @AnaType("mall_suggest_goods")
    void mallSuggestGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("cart_coupon_gather")
    void clickCouponGatherBotton(@AnaParams("obj_id") String obj_id);

    /**
     * Carries a single result value.
     */
    @AnaEvent("button_click")
    @AnaType("set_watermarking")
    void openWaterMark(@AnaParams("result") String result);

    @AnaEvent("save_picture")
    @AnaType("h5")
    void savePicture(@AnaParams("url") String url);

    /**
     * Uses its own event with no type. The key ID is uppercase, and is_albe is keyed exactly as
     * written.
     */
    @AnaEvent("biz_goods_unfav")
    void clickCancelCollectGoods(@AnaParams("ID") String ID, @AnaParams("act_from") String act_from, @AnaParams("is_albe") String is_albe);

    @AnaEvent("button_click")
    @AnaType("topic_selector")
    void clickTopicSelector(@AnaParams("obj_id") String obj_id);

    /**
     * Five Strings, with act_from and act_params last.
     */
    @AnaEvent("button_click")
    void shareButtonClick(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("act_from") String act_from, @AnaParams("act_params") String act_params);

    @AnaEvent("button_click")
    @AnaType("badge_manage")
    void manageBadge();

    /**
     * mallAlert and mallAlertClose share alert_mall. mallAlert keys its String Java parameter
     * result as alert_id and adds an int is_coupon, while mallAlertClose keys alertId as alert_id
     * and result as result.
     */
    @AnaEvent("button_click")
    @AnaType("alert_mall")
    void mallAlert(@AnaParams("alert_id") String result, @AnaParams("is_coupon") int is_coupon);

    @AnaEvent("button_click")
    @AnaType("alert_mall")
    void mallAlertClose(@AnaParams("alert_id") String alertId, @AnaParams("result") String result);

    /**
     * Carries a single result value under alert_update.
     */
    @AnaEvent("button_click")
    @AnaType("alert_update")
    void appUpdate(@AnaParams("result") String result);

    @AnaEvent("button_click")
    void mallGoodsSearch(@AnaParams("type") String type, @AnaParams("banner_id") String banner_id, @AnaParams("tag") String tag);

    @AnaEvent("button_click")
    @AnaType("clear_search_history")
    void clearSearchHistory();

    /**
     * page is an int here. The view_page event string is a different string from the page_view
     * used by mallSalesetClick.
     */
    @AnaEvent("view_page")
    void historyViewPage(@AnaParams("page") int page, @AnaParams("type") String type);

    /**
     * Shares link_click and search_link with linkTagClick and adds a from key.
     */
    @AnaEvent("link_click")
    @AnaType("search_link")
    void searchLink(@AnaParams("text") String text, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("search_topic")
    void topicNotableClick(@AnaParams("tag") String tag, @AnaParams("link") String link);

    /**
     * searchArticleAndPhoto, clickMallACtivitysearchIcon and searcchIconClick all use search_icon
     * with different keys. searcchIconClick takes an int category_id, while
     * clickMallCategoryFilter keys category_id as a String.
     */
    @AnaEvent("button_click")
    @AnaType("search_icon")
    void searchArticleAndPhoto(@AnaParams("tab") String tab);

    /**
     * The Java parameter obj_id is keyed tag. This declaration shares filter_icon with
     * clickMallCategoryFilter.
     */
    @AnaEvent("button_click")
    @AnaType("filter_icon")
    void clickMallActivityFilter(@AnaParams("tab") String tab, @AnaParams("tag") String obj_id, @AnaParams("keyword") String keyword);

    @AnaEvent("button_click")
    @AnaType("search_icon")
    void clickMallACtivitysearchIcon(@AnaParams("tab") String tab, @AnaParams("tag") String obj_id, @AnaParams("keyword") String keyword);

    @AnaEvent("button_click")
    @AnaType("filter_icon")
    void clickMallCategoryFilter(@AnaParams("tab") String tab, @AnaParams("category_id") String category_id);

    /**
     * Keys a test_type value alongside part_name.
     */
    @AnaEvent("nav_click")
    @AnaType("channel")
    void clickBlockView(@AnaParams("part_name") String part_name, @AnaParams("test_type") String test_type);

    @AnaEvent("button_click")
    @AnaType("search_icon")
    void searcchIconClick(@AnaParams("tab") String tab, @AnaParams("category_id") int category_id);

    @AnaEvent("button_click")
    @AnaType("search_tab")
    void searchTabClick(@AnaParams("tag") String tag, @AnaParams("part_name") String part_name);

    /**
     * The clickDefaultPages overloads differ in type source. Two Strings select the fixed
     * search_null type with tag and search_type, and one String is itself the type.
     */
    @AnaEvent("button_click")
    @AnaType("search_null")
    void clickDefaultPages(@AnaParams("tag") String tag, @AnaParams("search_type") String search_type);

    @AnaEvent("button_click")
    void clickDefaultPages(@AnaParams("type") String type);

    @AnaEvent("button_click")
    void clickBottomNavigation(@AnaParams("type") String type);

    /**
     * clickDesigner, clickDesiginerCenter and clickDesignerCard share access_user_detail with type
     * designer. The first keys the user as author_uid, and the other two use owner_uid.
     */
    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void clickDesigner(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from, @AnaParams("author_uid") String author_uid);

    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void clickDesiginerCenter(@AnaParams("owner_uid") String owner_uid, @AnaParams("from") String from);

    @AnaEvent("access_user_detail")
    void clickBusinessUserCenter(@AnaParams("owner_uid") String owner_uid, @AnaParams("from") String from, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("type") String type);

    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void clickDesignerCard(@AnaParams("owner_uid") String owner_uid, @AnaParams("from") String from, @AnaParams("stat_sign") String stat_sign);

    /**
     * obj_type is an int while index is a String.
     */
    @AnaEvent("button_click")
    void fitmentProcessClick(@AnaParams("type") String type, @AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("index") String index);

    @AnaEvent("button_click")
    @AnaType("data_center")
    void dataCenter();

    /**
     * Pairs obj_id with sale_id under promo_timelimit_push.
     */
    @AnaEvent("button_click")
    @AnaType("promo_timelimit_push")
    void subscrib(@AnaParams("obj_id") String obj_id, @AnaParams("sale_id") String sale_id);

    @AnaEvent("button_click")
    @AnaType("mall_service_info")
    void mallServiceClick();

    @AnaEvent("button_click")
    @AnaType("biz_cart_promotion")
    void promotionClick(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * The last argument is keyed params.
     */
    @AnaEvent("button_click")
    void clickCart(@AnaParams("type") String type, @AnaParams("category_id") String category_id, @AnaParams("params") String params);

    /**
     * Reports under page_view with a sup_type key.
     */
    @AnaEvent("page_view")
    @AnaType("mall_saleset")
    void mallSalesetClick(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from, @AnaParams("sup_type") String sup_type);

    @AnaEvent("button_click")
    @AnaType("phone")
    void bindPhoneChose(@AnaParams("result") String result);

    /**
     * The caller supplies the type, followed by goods_id and shop_id.
     */
    @AnaEvent("button_click")
    void videoState(@AnaParams("type") String type, @AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    /**
     * obj_type is an int and comes first, ahead of obj_id and comment_id.
     */
    @AnaEvent("button_click")
    @AnaType("comment_top")
    void clickTopComment(@AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("comment_id") String comment_id);

    /**
     * firstPauseVideo and videoPlay share watch_video with different types. The first carries
     * watch_time as an int, and the second carries watch_times, end_location and total_time as
     * ints, all with an int is_finished.
     */
    @AnaEvent("watch_video")
    @AnaType("mall_goods_detail")
    void firstPauseVideo(@AnaParams("watch_type") String watch_type, @AnaParams("goods_id") String goods_id, @AnaParams("watch_time") int watch_time, @AnaParams("is_finished") int is_finished);

    @AnaEvent("watch_video")
    @AnaType("note")
    void videoPlay(@AnaParams("watch_type") String watch_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("end_location") int end_location, @AnaParams("is_finished") int is_finished, @AnaParams("watch_times") int watch_times, @AnaParams("total_time") int total_time);

    @AnaEvent("button_click")
    @AnaType("video_replay")
    void videoReplay(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * clickImageGoods and clickImageGoodsMore both carry sale_id and from. Only the first adds
     * obj_id and obj_type.
     */
    @AnaEvent("button_click")
    @AnaType("tuku_goods_sale")
    void clickImageGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("tuku_goods_sale_more")
    void clickImageGoodsMore(@AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    /**
     * The Java parameter msg_id is keyed notice_id. clickQuestionNotice uses the same key under
     * type question.
     */
    @AnaEvent("click_notice")
    @AnaType("system")
    void clickSystemNotice(@AnaParams("notice_id") String msg_id, @AnaParams("msg_code") String msg_code);

    @AnaEvent("click_notice")
    @AnaType("question")
    void clickQuestionNotice(@AnaParams("notice_id") String notice_id);

    @AnaEvent("banner_click")
    @AnaType("original_pic")
    void clickOriginalPic(@AnaParams("note_id") String note_id, @AnaParams("obj_type") String obj_type);

    /**
     * Uses its own register event, with the caller supplying the type.
     */
    @AnaEvent("register")
    void guestRegisterComplete(@AnaParams("type") String type);

    /**
     * clickLogoLink and clickLogoPass key their Java obj_id as banner_id and differ only in type.
     */
    @AnaEvent("banner_click")
    @AnaType("start_screen")
    void clickLogoLink(@AnaParams("banner_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("banner_click")
    @AnaType("start_pass")
    void clickLogoPass(@AnaParams("banner_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("pass_onb_interest")
    void clickOnboardingJump();

    /**
     * The declarations from here to enlargePhoto use fixed button_click types. Only some of them
     * take identifiers, mostly obj_id, author_uid or shop_id.
     */
    @AnaEvent("button_click")
    @AnaType("delete_chat")
    void removeIMItem(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("photo_retry")
    void retryUpload();

    @AnaEvent("button_click")
    @AnaType("sitem_other_link")
    void clickSpecialItem(@AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("sitem_id") String sitem_id);

    @AnaEvent("button_click")
    @AnaType("designer_team_edit")
    void editDesignerTeam();

    @AnaEvent("button_click")
    @AnaType("unverified_designer_icon")
    void clickUnverifiedDesignerIcon(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("check_shop_tab")
    void clickShopTab(@AnaParams("shop_id") String shop_id, @AnaParams("tab") String tab);

    @AnaEvent("button_click")
    @AnaType("check_all_goods")
    void clickShopAllGoods(@AnaParams("shop_id") String shop_id);

    @AnaEvent("banner_click")
    @AnaType("store_detail")
    void clickStoreDetail(@AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    @AnaType("enlarge_photo")
    void enlargePhoto();

    /**
     * The Java parameter obj_id is keyed author_uid, and the second argument supplies the type.
     */
    @AnaEvent("button_click")
    void clickUserHotDynamic(@AnaParams("author_uid") String obj_id, @AnaParams("type") String type);
}
