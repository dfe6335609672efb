/*
 * Declares tracked actions as annotated methods whose @AnaEvent gives the event, button_click or
 * banner_click, and whose @AnaParams give the key for each Object argument. Same-named methods
 * here differ in argument count, which is all Java uses to pick between them, so a caller choosing
 * an overload also chooses its keys. Keys ending in an underscore, such as "id_" and "type_", name
 * a second value that would otherwise share a key with the first.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface AnalyticsEvents {

    /**
     * Same three keys, id, position and statType, as bannerClick in ActionTracker.
     */
    @AnaEvent("banner_click")
    void bannerClick(@AnaParams("id") Object id, @AnaParams("position") Object position, @AnaParams("statType") Object statType);

    /**
     * Keys "type" and "arg1"; track_click declares the same pair.
     */
    @AnaEvent("button_click")
    void click(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    /**
     * Carries two ids, under "id" and "id_"; likeComment, openReplies and replyComment use the
     * same four keys in the same order.
     */
    @AnaEvent("button_click")
    void clickCommentUser(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    /**
     * The second value goes under "source" and the position third.
     */
    @AnaEvent("banner_click")
    void clickDesignerListBanner(@AnaParams("id") Object id, @AnaParams("source") Object source, @AnaParams("position") Object position);

    /**
     * The first argument goes under "fromAnalysisInfo" and the evaluation id under
     * "evaluation_id", where evaluationClick uses "evaluateId".
     */
    @AnaEvent("button_click")
    void clickEvaluate(@AnaParams("fromAnalysisInfo") Object fromAnalysisInfo, @AnaParams("evaluation_id") Object evaluation_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * Keys "uid" and "arg1"; trackUserClick and trackObjectClick declare the same pair.
     */
    @AnaEvent("button_click")
    void clickUser(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void clickWithParent(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);

    /**
     * The third value goes under "act_from"; trackServiceEvent repeats these four keys and adds
     * "service_type".
     */
    @AnaEvent("button_click")
    void clickWithUser(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("act_from") Object act_from, @AnaParams("arg3") Object arg3);

    /**
     * Same three keys as trackFavoriteClick and trackLikeClick.
     */
    @AnaEvent("button_click")
    void collectClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * collectContent, doubleClickLike, likeContent and openComment all take the keys "id" and
     * "arg1"; only the called method differs.
     */
    @AnaEvent("button_click")
    void collectContent(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void doubleClickLike(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void evaluationClick(@AnaParams("designerId") Object designerId, @AnaParams("evaluateId") Object evaluateId, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * No arguments, so no keyed values go with its button_click.
     */
    @AnaEvent("button_click")
    void followAllRecommendUsers();

    @AnaEvent("button_click")
    void followUser(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void likeComment(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void likeContent(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void openComment(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    /**
     * The first value goes under "photoId"; trackPhotoClick uses "id" for its first value.
     */
    @AnaEvent("button_click")
    void openImage(@AnaParams("photoId") Object photoId, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void openReplies(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void recommendDesigner(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void replyComment(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    void track(@AnaParams("event") Object event, @AnaParams("arg1") Object arg1, @AnaParams("UserManager") Object UserManager, @AnaParams("arg3") Object arg3);

    /**
     * Four values with "index" first and "statType" last.
     */
    @AnaEvent("button_click")
    void trackActivityClick(@AnaParams("index") Object index, @AnaParams("title") Object title, @AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void trackAdvClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("statSign") Object statSign);

    /**
     * Two overloads picked by count: two arguments give id and statType, three insert "topIndex"
     * between them.
     */
    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("banner_click")
    void trackBannerClick(@AnaParams("id") Object id, @AnaParams("topIndex") Object topIndex, @AnaParams("statType") Object statType);

    /**
     * Filed under banner_click with keys id and statSign.
     */
    @AnaEvent("banner_click")
    void trackBannerShow(@AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    /**
     * Puts "type" ahead of id and statSign.
     */
    @AnaEvent("banner_click")
    void trackBanner(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("statSign") Object statSign);

    @AnaEvent("banner_click")
    void trackBannerTitle(@AnaParams("title") Object title);

    /**
     * trackClick(x) stores x as "type", but trackClick(x, y) stores x as "uid", so adding a second
     * argument moves the first value to another key.
     */
    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackCommentClick();

    @AnaEvent("button_click")
    void trackCommentMoreClick();

    /**
     * Ten values in fixed order; "type" and "type_" keep two type values apart, and the ninth goes
     * under "UserManager".
     */
    @AnaEvent("button_click")
    void trackDecorationEvent(@AnaParams("type") Object type, @AnaParams("page") Object page, @AnaParams("id") Object id, @AnaParams("decoration_package_id") Object decoration_package_id, @AnaParams("decoration_rendering_id") Object decoration_rendering_id, @AnaParams("decoration_buildingsite_url") Object decoration_buildingsite_url, @AnaParams("act_from") Object act_from, @AnaParams("type_") Object type_, @AnaParams("UserManager") Object UserManager, @AnaParams("canResult") Object canResult);

    @AnaEvent("button_click")
    void trackDesignerClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("statSign") Object statSign);

    void trackEvent(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void trackFavoriteClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * Both "position" and "pos" appear as keys, second and fifth.
     */
    @AnaEvent("button_click")
    void trackFeedbackClick(@AnaParams("type") Object type, @AnaParams("position") Object position, @AnaParams("photoId") Object photoId, @AnaParams("sugrsn") Object sugrsn, @AnaParams("pos") Object pos);

    @AnaEvent("button_click")
    void trackFollowClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("position") Object position, @AnaParams("sign") Object sign);

    @AnaEvent("button_click")
    void trackGoodsClick(@AnaParams("statType") Object statType, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    /**
     * Filed under button_click, with "source" as its fourth key.
     */
    @AnaEvent("button_click")
    void trackGoodsExpose(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("source") Object source, @AnaParams("arg4") Object arg4);

    /**
     * Keys photoId, sugrsn and pos recur from trackFeedbackClick; noteTagChoose is third here.
     */
    @AnaEvent("button_click")
    void trackGuessLikeClick(@AnaParams("photoId") Object photoId, @AnaParams("sugrsn") Object sugrsn, @AnaParams("noteTagChoose") Object noteTagChoose, @AnaParams("pos") Object pos);

    @AnaEvent("button_click")
    void trackImageScale();

    @AnaEvent("button_click")
    void trackLargeSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackLikeClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackNoteImage(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackObjectClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    /**
     * Same five keys in the same order as trackFollowClick.
     */
    @AnaEvent("button_click")
    void trackOwnerClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("arg2") Object arg2, @AnaParams("position") Object position, @AnaParams("sign") Object sign);

    @AnaEvent("button_click")
    void trackPhotoClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackPhotoDetailClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2);

    /**
     * The third value goes under "index" and the fourth under "page".
     */
    @AnaEvent("button_click")
    void trackPhotoView(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("index") Object index, @AnaParams("page") Object page);

    /**
     * pic_id is second and id fourth, with arg2 and arg4 between and after.
     */
    @AnaEvent("button_click")
    void trackPicClick(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("id") Object id, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackPicView(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("id_") Object id_, @AnaParams("arg3") Object arg3);

    /**
     * Picked by count: one argument is stored as "uid", two as "id" and "statType".
     */
    @AnaEvent("button_click")
    void trackRecommendClick(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void trackRecommendClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void trackSaveImage(@AnaParams("type") Object type, @AnaParams("noteId") Object noteId, @AnaParams("pic_id") Object pic_id);

    @AnaEvent("button_click")
    void trackServiceEvent(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("act_from") Object act_from, @AnaParams("arg3") Object arg3, @AnaParams("service_type") Object service_type);

    @AnaEvent("button_click")
    void trackSpecialClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackSuggestClick(@AnaParams("type") Object type, @AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void trackTabClick(@AnaParams("type") Object type);

    /**
     * Shares tag_type, tag_name and tag_id with trackTagSearchClick; the fourth key is "photoId"
     * here and "arg3" there.
     */
    @AnaEvent("button_click")
    void trackTagClick(@AnaParams("tag_type") Object tag_type, @AnaParams("tag_name") Object tag_name, @AnaParams("tag_id") Object tag_id, @AnaParams("photoId") Object photoId);

    @AnaEvent("button_click")
    void trackTagPhotoClick(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackTagSearchClick(@AnaParams("tag_type") Object tag_type, @AnaParams("tag_name") Object tag_name, @AnaParams("tag_id") Object tag_id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackTuanClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackUserClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    /**
     * Five keys, with "simpleName" second and "UserManager" fourth.
     */
    @AnaEvent("button_click")
    void trackUserEvent(@AnaParams("type") Object type, @AnaParams("simpleName") Object simpleName, @AnaParams("uid") Object uid, @AnaParams("UserManager") Object UserManager, @AnaParams("arg4") Object arg4);

    @AnaEvent("button_click")
    void trackWikiClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("source") Object source, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void track_click(@AnaParams("type") Object type, @AnaParams("arg1") Object arg1);

    /**
     * The second value goes under "city_name".
     */
    @AnaEvent("button_click")
    void track_page(@AnaParams("type") Object type, @AnaParams("city_name") Object city_name, @AnaParams("arg2") Object arg2);

    /**
     * Carries both "uid" and "userId" keys, second and third, so two user values go in one event.
     */
    @AnaEvent("button_click")
    void track_user_click(@AnaParams("type") Object type, @AnaParams("uid") Object uid, @AnaParams("userId") Object userId, @AnaParams("arg3") Object arg3);
}
