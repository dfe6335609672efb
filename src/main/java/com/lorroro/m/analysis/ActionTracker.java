/*
 * Declares screen actions as annotated methods: @AnaEvent names the event, button_click or
 * banner_click here, and @AnaParams on each parameter gives the key its argument is stored under.
 * Every parameter is Object, so strings, boxed numbers and null all compile, and two methods with
 * one name must differ in argument count, since same-count overloads would share a signature. The
 * one method without @AnaEvent has only an "event" key on its first argument.
 */
package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnaEvent;
import com.lorroro.analysis.analysis.AnaParams;

/**
 * Statistics that screens send through ServiceLocator: a proxy (AnalysisProxyFactory) turns each call into one
 * upload of its event, with the arguments under the keys below.
 */
public interface ActionTracker {

    /**
     * Only the "type" key is filled; an int argument arrives boxed as an Integer.
     */
    @AnaEvent("button_click")
    void actionStat(@AnaParams("type") Object type);

    /**
     * Takes "aid" first and "type" second, the reverse of adsClick's order, so a call moved
     * between the two needs its arguments swapped.
     */
    @AnaEvent("button_click")
    void adContentClick(@AnaParams("aid") Object aid, @AnaParams("type") Object type, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    /**
     * The fourth argument goes under "link", after the id and arg2.
     */
    @AnaEvent("button_click")
    void adsClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("link") Object link);

    @AnaEvent("button_click")
    void advClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("statSign") Object statSign);

    /**
     * Shares banner_click with clickBanner but adds "position" between id and statType, so the
     * three-argument form is here and the two-argument one there.
     */
    @AnaEvent("banner_click")
    void bannerClick(@AnaParams("id") Object id, @AnaParams("position") Object position, @AnaParams("statType") Object statType);

    /**
     * Takes no arguments, so no keyed values go with its button_click.
     */
    @AnaEvent("button_click")
    void changeRecommendUsers();

    @AnaEvent("banner_click")
    void clickBanner(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void clickBrandGoods(@AnaParams("uid") Object uid, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void clickBrandTitle(@AnaParams("name") Object name, @AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickCompany(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickDataCenter();

    /**
     * Two user values travel together, told apart by the keys "uid" and "uid_";
     * clickRecommendDesigner uses the same three keys.
     */
    @AnaEvent("button_click")
    void clickDesignerMember(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("uid_") Object uid_);

    @AnaEvent("button_click")
    void clickEmblem();

    @AnaEvent("button_click")
    void clickEntry(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void clickEvaluation(@AnaParams("uid") Object uid, @AnaParams("evaluation_id") Object evaluation_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void clickFindDesigner(@AnaParams("uid") Object uid);

    /**
     * The first argument goes under "statValue"; the id is third, under "id".
     */
    @AnaEvent("button_click")
    void clickGoods(@AnaParams("statValue") Object statValue, @AnaParams("arg1") Object arg1, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void clickMessage();

    @AnaEvent("button_click")
    void clickMoreContent(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickMoreDesignerMember(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickMoreEvaluation(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickPublish();

    @AnaEvent("button_click")
    void clickRecommendDesigner(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1, @AnaParams("uid_") Object uid_);

    @AnaEvent("button_click")
    void clickRegisterProblem();

    /**
     * The second value goes under "tip", after "type".
     */
    @AnaEvent("button_click")
    void clickRollingMore(@AnaParams("type") Object type, @AnaParams("tip") Object tip);

    @AnaEvent("button_click")
    void clickScan();

    @AnaEvent("button_click")
    void clickSearch(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void clickShopIcon(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void clickShopTab(@AnaParams("uid") Object uid, @AnaParams("page") Object page);

    @AnaEvent("button_click")
    void clickStat(@AnaParams("type") Object type, @AnaParams("statType") Object statType);

    /**
     * Its single key is "stat", not the "statType" used by clickStat.
     */
    @AnaEvent("button_click")
    void closeIdeaBookItem(@AnaParams("stat") Object stat);

    /**
     * Filed under banner_click with the banner id as its only key.
     */
    @AnaEvent("banner_click")
    void closeRecommBanner(@AnaParams("id") Object id);

    @AnaEvent("button_click")
    void detailPageClick(@AnaParams("type") Object type, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void dismissBackgroundPublish();

    @AnaEvent("button_click")
    void draftError(@AnaParams("type") Object type);

    /**
     * The tag position comes first, under "tagPos", ahead of the ideabook id.
     */
    @AnaEvent("button_click")
    void ideaBookClick(@AnaParams("tagPos") Object tagPos, @AnaParams("ideabook_id") Object ideabook_id);

    /**
     * Same event and keys as onSkipClick; only the called method differs.
     */
    @AnaEvent("button_click")
    void onLogoClick(@AnaParams("id") Object id, @AnaParams("convert") Object convert);

    @AnaEvent("button_click")
    void onQuestionClick(@AnaParams("question_id") Object question_id);

    @AnaEvent("button_click")
    void onSkipClick(@AnaParams("id") Object id, @AnaParams("convert") Object convert);

    @AnaEvent("button_click")
    void onTopicClick(@AnaParams("topic_id") Object topic_id);

    @AnaEvent("banner_click")
    void recommBannerClick(@AnaParams("id") Object id, @AnaParams("statType") Object statType);

    @AnaEvent("button_click")
    void recommendDesignerClick(@AnaParams("uid") Object uid);

    @AnaEvent("button_click")
    void reportClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void reportCommentMoreClick();

    @AnaEvent("button_click")
    void reportLoadMore();

    @AnaEvent("button_click")
    void reportNoteAdClick(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1, @AnaParams("page") Object page);

    @AnaEvent("button_click")
    void retryBackgroundPublish();

    @AnaEvent("button_click")
    void searchAdPhotoClick(@AnaParams("type") Object type, @AnaParams("keyword") Object keyword, @AnaParams("id") Object id, @AnaParams("arg3") Object arg3);

    /**
     * Six values in fixed order; searchAdPhotoClick shares the first two keys, type and keyword,
     * but puts "id" third where this one has "aid".
     */
    @AnaEvent("button_click")
    void searchContentClick(@AnaParams("type") Object type, @AnaParams("keyword") Object keyword, @AnaParams("aid") Object aid, @AnaParams("arg3") Object arg3, @AnaParams("position") Object position, @AnaParams("statSign") Object statSign);

    @AnaEvent("button_click")
    void searchTopicClick(@AnaParams("keyword") Object keyword, @AnaParams("link") Object link);

    @AnaEvent("button_click")
    void surveyHelpClick();

    /**
     * The three trackAction overloads are picked by argument count alone: none, three with
     * "guide_id" second, or six with "sysMsgType" first and "id" second.
     */
    @AnaEvent("button_click")
    void trackAction();

    @AnaEvent("button_click")
    void trackAction(@AnaParams("type") Object type, @AnaParams("guide_id") Object guide_id, @AnaParams("arg2") Object arg2);

    @AnaEvent("button_click")
    void trackAction(@AnaParams("sysMsgType") Object sysMsgType, @AnaParams("id") Object id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3, @AnaParams("arg4") Object arg4, @AnaParams("position") Object position);

    @AnaEvent("button_click")
    void trackAdClick(@AnaParams("type") Object type, @AnaParams("feedTag") Object feedTag, @AnaParams("arg2") Object arg2, @AnaParams("url") Object url);

    @AnaEvent("button_click")
    void trackChatFrom(@AnaParams("toChatUid") Object toChatUid, @AnaParams("actFrom") Object actFrom);

    /**
     * trackClick(x) files x as "type"; the four-argument form also starts with "type" and puts the
     * second value under "pic_id".
     */
    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackClick(@AnaParams("type") Object type, @AnaParams("pic_id") Object pic_id, @AnaParams("arg2") Object arg2, @AnaParams("arg3") Object arg3);

    @AnaEvent("button_click")
    void trackDecorationStatusShow();

    @AnaEvent("button_click")
    void trackDislikeShow(@AnaParams("id") Object id, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackDislikeTalk();

    void trackEvent(@AnaParams("event") Object event);

    @AnaEvent("button_click")
    void trackFollow(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);

    @AnaEvent("button_click")
    void trackHouseTypeShow();

    @AnaEvent("button_click")
    void trackLaunch(@AnaParams("type") Object type);

    @AnaEvent("button_click")
    void trackMockLinkClick(@AnaParams("feedTag") Object feedTag);

    /**
     * The reply text goes under "text", next to the uid.
     */
    @AnaEvent("button_click")
    void trackQuickReply(@AnaParams("uid") Object uid, @AnaParams("text") Object text);

    @AnaEvent("button_click")
    void trackSource(@AnaParams("sourceUrl") Object sourceUrl, @AnaParams("queryParameter") Object queryParameter);

    @AnaEvent("button_click")
    void trackSpecialContentClick(@AnaParams("name") Object name, @AnaParams("id") Object id, @AnaParams("special_id") Object special_id);

    @AnaEvent("button_click")
    void trackSurveyAnswer(@AnaParams("question_id") Object question_id, @AnaParams("id") Object id);

    @AnaEvent("button_click")
    void trackSurveyHelp(@AnaParams("question_id") Object question_id);

    /**
     * Keys "uid" and "arg1", the same pair trackFollow declares.
     */
    @AnaEvent("button_click")
    void trackUserClick(@AnaParams("uid") Object uid, @AnaParams("arg1") Object arg1);
}
