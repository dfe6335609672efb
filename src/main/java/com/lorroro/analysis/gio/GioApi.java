/*
 * Declares calls that each record one named event with a set of keyed values. The event name
 * either comes from a @GioEvent annotation on the method or, when there is none, from a String
 * argument keyed event. Every argument carries a @GioParams key that labels its value. Many
 * methods share one event name, above all button_click, and differ only in which keys they
 * declare, so the method a caller picks decides the key set sent with that event. The keys are the
 * annotation strings, not the Java parameter names, and their spelling and case vary from method
 * to method.
 */
package com.lorroro.analysis.gio;

/**
 * The interface has no default or static methods, so every call goes through whatever object
 * implements these abstract methods. Each method returns void, so a caller gets nothing back that
 * says whether the event was recorded.
 */
public interface GioApi {

    /**
     * Callers supply only obj_id and obj_type. The same two-key shape recurs in
     * photodetail_tops_like and photodetail_tops_comment, and in the articledetail and blankdetail
     * tops methods, which differ only in the event name.
     */
    @GioEvent("photodetail_tops_favorite")
    void logPhotoDetailTopsFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * With no arguments, the event carries only its name. logPhasePopupClick,
     * logPhaseEntranceClick, logSuggestPhaseClick, logUpstairVisit and both designerlist budget
     * methods take no arguments either.
     */
    @GioEvent("all_channel_click")
    void logAllChannelClick();

    void trackObjectIndexEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") int index);

    /**
     * trackObjectParentTypeEvent, trackObjectParentLink, trackObjectParentRef,
     * trackObjectParentDetail, trackObjectParentClick, trackObjectParentShow and
     * trackObjectParentAction declare the same five keys in the same order. The declarations give
     * all of them identical keys, and only the caller's event argument tells one call apart from
     * another.
     */
    void trackParentedObjectEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * active is a primitive int, so it cannot be null, unlike the String request id.
     * search_request_id is the same key string used by trackSearchRequestEvent and
     * logSearchResultFilterContentType.
     */
    @GioEvent("searchresult_filter_zhikanzhuyou")
    void logSearchResultFilterZhikanzhuyou(@GioParams("search_request_id") String searchRequestId, @GioParams("active") int active);

    /**
     * This method uses the key page, not pageName. Both spellings appear across this interface as
     * distinct key strings, so picking this method over trackPageNameEvent changes the key the
     * page value is sent under.
     */
    void trackPageEvent(@GioParams("event") String event, @GioParams("page") String page);

    /**
     * The event name here contains select and ends in _clk. logDecoThemeMainIconClick sends
     * decotheme_main_icon_click instead, so the two are separate event names even though both take
     * only obj_id.
     */
    @GioEvent("decothemeselect_main_icon_clk")
    void logDecoThemeSelectMainIconClick(@GioParams("obj_id") String objId);

    /**
     * parent_id and parent_type are the first two arguments, and obj_id and obj_type the last two.
     * All four are Strings, so passing the pairs in swapped order still compiles and sends each
     * value under the wrong key.
     */
    @GioEvent("photodetail_comments_owner")
    void logPhotoDetailCommentsOwner(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * index is a String in this method, unlike the int index of trackObjectIndexEvent, so the
     * caller turns a position into text before the call. statSign and pageName are camel case,
     * while obj_id and parent_id use underscores.
     */
    @GioEvent("decoration_list_article_click")
    void logDecorationListArticleClick(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") String index, @GioParams("statSign") String statSign, @GioParams("pageName") String pageName, @GioParams("parent_id") String parentId);

    /**
     * The caller names the event. tag and type are both Strings, so the argument order is the only
     * thing that keeps each value under its own key.
     */
    void trackTagTypeEvent(@GioParams("event") String event, @GioParams("tag") String tag, @GioParams("type") String type);

    /**
     * This is one of many methods that all send button_click, each with its own key set. This one
     * sends pos, type and pageName. clickEvent and logButtonClickTypePos declare the same three
     * keys in other orders, and clickWriteEntrance declares them too but under its own event name.
     */
    @GioEvent("button_click")
    void logButtonClickPosTypePage(@GioParams("pos") String pos, @GioParams("type") String type, @GioParams("pageName") String pageName);

    /**
     * The event name mixes upper and lower case and is sent exactly as written in the annotation.
     * Editing the string changes the name that gets recorded.
     */
    @GioEvent("soWhat_history_item_click")
    void logSoWhatHistoryItemClick(@GioParams("text") String text);

    /**
     * store_id is paired here with a caller-chosen event name. logStoreFollow sends the same
     * store_id key under the fixed name store_follow, with uid in place of pageName.
     */
    void trackStoreEvent(@GioParams("event") String event, @GioParams("store_id") String storeId, @GioParams("pageName") String pageName);

    /**
     * logFindDesignerListObject shares this event name but sends only obj_id and obj_type. This
     * fuller form adds index, statSign, pageName and parent_id, all as Strings.
     */
    @GioEvent("finddesignerlist_contents")
    void logFindDesignerListContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") String index, @GioParams("statSign") String statSign, @GioParams("pageName") String pageName, @GioParams("parent_id") String parentId);

    /**
     * parent_id is sent without parent_type, unlike the five-key parent methods, and pageName is
     * added.
     */
    void trackEventWithPageName(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("pageName") String pageName);

    /**
     * All seven keys are Strings, including page and index. trackSuggestionEvent sends page and
     * index under the same keys but declares them as ints.
     */
    @GioEvent("recommend_video")
    void logRecommendVideo(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("suggest_reason") String suggestReason, @GioParams("page") String page, @GioParams("index") String index);

    /**
     * logSearchPreClickIndex sends the same event and keys and adds index between obj_type and
     * pre_search_id. This form has no index key, so a position can only be sent through that
     * variant.
     */
    @GioEvent("search_pre_click")
    void logSearchPreClick(@GioParams("query") String query, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("pre_search_id") String preSearchId, @GioParams("type") String type);

    /**
     * hhchat_click is declared on several methods with different key sets. This one sends uid,
     * oid, pos, type and pageName. logHhChatClickOid uses pagename and ot, and logHhChatClickIndex
     * sends obj_id, the parent keys and an int index.
     */
    @GioEvent("hhchat_click")
    void logHhChatClick(@GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("pos") String pos, @GioParams("type") String type, @GioParams("pageName") String pageName);

    /**
     * logRecommendContents declares the same keys in the same argument order under a different
     * event name. page and index are Strings in both.
     */
    @GioEvent("recommend_favorite")
    void logRecommendFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("suggest_reason") String suggestReason, @GioParams("page") String page, @GioParams("index") String index);

    /**
     * trackEventWithPage declares the same two keys, event and pageName, in the same order.
     */
    void trackPageNameEvent(@GioParams("event") String event, @GioParams("pageName") String pageName);

    /**
     * logPhotoDetailCommentsOwner declares the same four keys in the same order, so only the event
     * name differs between the two calls.
     */
    @GioEvent("photodetail_comments_like")
    void logPhotoDetailCommentsLike(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * text is also the only key of logSoWhatHistoryItemClick, logSearchColorClick and
     * logChannelOptionClick. Here it is sent together with obj_id.
     */
    @GioEvent("hhchat_text")
    void logHhChatText(@GioParams("obj_id") String objId, @GioParams("text") String text);

    /**
     * logButtonClickObjectPosInfo declares identical keys in identical order, so either call
     * produces the same declared key set for button_click. logButtonClickObjectUser has the same
     * keys without pos.
     */
    @GioEvent("button_click")
    void logButtonClickObjectUserPos(@GioParams("obj_id") String objId, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("information") String information);

    /**
     * logPhotoDetailRelateSuggestContentsIndex shares this event name but sends an int index and
     * statSign instead of the parent keys. The same event can therefore arrive with two unrelated
     * key sets.
     */
    @GioEvent("photodetail_relatesuggest_contents")
    void logPhotoDetailRelateSuggestContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    @GioEvent("search_color_click")
    void logSearchColorClick(@GioParams("text") String text);

    /**
     * clickImCard declares the same keys in the same order. logButtonClickTypeUser and
     * logButtonClickTypeUidOid list uid before oid instead. Because every argument is a String, a
     * call written for one order also compiles against the other.
     */
    @GioEvent("button_click")
    void logButtonClickOidUser(@GioParams("type") String type, @GioParams("oid") String oid, @GioParams("uid") String uid, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * The key pagename is all lower case and is a different string from the pageName used by most
     * button_click methods. The page value from this method lands under pagename.
     */
    @GioEvent("button_click")
    void logButtonClickObjectEventType(@GioParams("pagename") String pageName, @GioParams("obj_id") String objId, @GioParams("information") String information, @GioParams("event_type") String eventType);

    /**
     * obj_type comes before obj_id in the argument list, the reverse of trackUserContentEvent,
     * which otherwise declares the same keys. Both are Strings, so only the order decides which
     * value goes under which key.
     */
    void trackUserObjectTypeEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("obj_type") String objType, @GioParams("obj_id") String objId);

    /**
     * quickvertify_result is sent under a caller-chosen event. logQuickVertifyClick,
     * logQuickVertifyGetNumber and logQuickVertifyVertifyNumber use fixed names and their own
     * result keys.
     */
    void trackQuickVertifyResult(@GioParams("event") String event, @GioParams("pageName") String pageName, @GioParams("quickvertify_result") String quickvertifyResult);

    /**
     * location and pageName are plain Strings, and the event name again comes from the first
     * argument.
     */
    void trackLocationEvent(@GioParams("event") String event, @GioParams("location") String location, @GioParams("pageName") String pageName);

    /**
     * This is the longest key list in the interface, with ten String arguments. obj_id,
     * decoration_package_id and decoration_rendering_id sit next to each other with the same type,
     * so each must be passed in exactly the declared position.
     */
    void trackDecorationEvent(@GioParams("event") String event, @GioParams("page") String page, @GioParams("obj_id") String objId, @GioParams("decoration_package_id") String decorationPackageId, @GioParams("decoration_rendering_id") String decorationRenderingId, @GioParams("decoration_buildingsite_url") String decorationBuildingsiteUrl, @GioParams("refer") String refer, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("phone_type") String phoneType);

    /**
     * logButtonClickEventInfo, logButtonClickEventInfoPage and logButtonClickEventInfoPagename
     * send the same three keys. Here pageName comes first instead of last.
     */
    @GioEvent("button_click")
    void logButtonClickEventTypeInfo(@GioParams("pageName") String pageName, @GioParams("event_type") String eventType, @GioParams("information") String information);

    /**
     * imCardSend declares the same argument order, uid, oid, page, type, information, but keys the
     * page as pageName. This method uses pagename.
     */
    @GioEvent("button_click")
    void logButtonClickUserOid(@GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("pagename") String pageName, @GioParams("type") String type, @GioParams("information") String information);

    /**
     * This method uses lower-case pagename and ot. logHhChatClick and trackHhChatClick use
     * pageName, so hhchat_click can carry the page under either key depending on which method the
     * caller uses.
     */
    @GioEvent("hhchat_click")
    void logHhChatClickOid(@GioParams("pagename") String pageName, @GioParams("pos") String pos, @GioParams("ot") String ot, @GioParams("oid") String oid, @GioParams("type") String type);

    /**
     * logDecoThemeHistoryIconClick sends decotheme_history_icon_click instead. The two names
     * differ in select and in _clk versus _click.
     */
    @GioEvent("decothemeselect_history_icon_clk")
    void logDecoThemeSelectHistoryIconClick(@GioParams("obj_id") String objId);

    /**
     * task_id is a String key, and the caller names the event.
     */
    void trackTaskEvent(@GioParams("event") String event, @GioParams("task_id") String taskId);

    /**
     * logButtonClickPosOid declares the same five keys in another order. multiConsultClick adds
     * uid to them.
     */
    @GioEvent("button_click")
    void logButtonClickOidPos(@GioParams("type") String type, @GioParams("oid") String oid, @GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("information") String information);

    /**
     * logWatchVideo declares these four keys in the same order and adds total_time, which it takes
     * as a String rather than a number.
     */
    @GioEvent("play_video")
    void logPlayVideo(@GioParams("uid") String uid, @GioParams("parent_id") String parentId, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * Only the caller's event name is sent. trackPlainEvent, trackSimpleEvent, trackSingleEvent
     * and trackEvent have the same single-key signature.
     */
    void trackBasicEvent(@GioParams("event") String event);

    /**
     * Only pageName and event_type are sent. logButtonClickEvent drops pageName as well and sends
     * event_type alone.
     */
    @GioEvent("button_click")
    void logButtonClickEventType(@GioParams("pageName") String pageName, @GioParams("event_type") String eventType);

    @GioEvent("channel_option_click")
    void logChannelOptionClick(@GioParams("text") String text);

    /**
     * The photodetail_main methods for follow, pic, owner and doublelike all take just obj_id and
     * obj_type.
     */
    @GioEvent("photodetail_main_follow")
    void logPhotoDetailMainFollow(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * The four-argument logButtonClickTypePosInfo, logButtonClickTypeInfoPos,
     * logButtonClickPosPageInfo and logButtonClickPosInfoPagename declare these same four keys.
     * Each uses a different argument order.
     */
    @GioEvent("button_click")
    void logButtonClickPosTypeInfo(@GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("type") String type, @GioParams("information") String information);

    /**
     * The event comes first, followed by six Strings. pos, oid and ot sit together, so their order
     * must match the declaration exactly.
     */
    void trackPageEventTypeOid(@GioParams("event") String event, @GioParams("pageName") String pageName, @GioParams("event_type") String eventType, @GioParams("pos") String pos, @GioParams("oid") String oid, @GioParams("ot") String ot, @GioParams("information") String information);

    /**
     * logButtonClickEventObject declares the same keys minus information, but it keys the page as
     * pagename, while this method uses pageName.
     */
    @GioEvent("button_click")
    void logButtonClickEventTypeObject(@GioParams("event_type") String eventType, @GioParams("obj_id") String objId, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * No arguments are taken. logDesignerListBudgetBillCreate likewise sends its name alone.
     */
    @GioEvent("designerlist_budget_billdetail")
    void logDesignerListBudgetBillDetail();

    /**
     * statSign is camel case, while most keys here use underscores. The key is the exact
     * annotation string.
     */
    void trackStatSignEvent(@GioParams("event") String event, @GioParams("statSign") String statSign);

    @GioEvent("photodetail_tops_like")
    void logPhotoDetailTopsLike(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * obj_type is sent without obj_id.
     */
    void trackPageObjectEvent(@GioParams("event") String event, @GioParams("pageName") String pageName, @GioParams("obj_type") String objType);

    /**
     * Compared with logHhChatClickParent, this method keeps the same four leading arguments and
     * adds pos, pageName and statSign after them.
     */
    @GioEvent("hhchat_click")
    void logHhChatClickParentPos(@GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("pos") String pos, @GioParams("pageName") String pageName, @GioParams("statSign") String statSign);

    /**
     * The request id is keyed search_request_id, as in logSearchResultFilterZhikanzhuyou and
     * trackSearchRequestEvent.
     */
    @GioEvent("searchresult_filter_contentype")
    void logSearchResultFilterContentType(@GioParams("search_request_id") String searchRequestId, @GioParams("contenttpye") String contentType);

    /**
     * Only two keys are sent, pageName and url.
     */
    @GioEvent("button_click")
    void logButtonClickUrl(@GioParams("pageName") String pageName, @GioParams("url") String url);

    @GioEvent("button_click")
    void logButtonClickTypeInfoPos(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("information") String information, @GioParams("pos") String pos);

    void trackObjectPageEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("pageName") String pageName);

    void trackObjectParentTypeEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * The page goes under the key pname, not pageName or page. A Java parameter called pageName
     * does not make the key pageName.
     */
    void trackUserObjectPageEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("pname") String pageName);

    /**
     * index is an int here, and logPhotoDetailRelateSuggestContentsIndex also uses an int, while
     * logPhotoDetailRelateSuggestContents sends no index at all.
     */
    @GioEvent("photodetail_relatesuggest_favorite")
    void logPhotoDetailRelateSuggestFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") int index);

    /**
     * trackObjectReferTypeEvent sends the same four keys plus an int type.
     */
    void trackObjectReferPage(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("refer") String refer, @GioParams("page") String page);

    /**
     * tag is also a key in trackTagTypeEvent, trackTagIndexEvent and the tag-parent methods.
     */
    @GioEvent("searchmid_historytag_contents")
    void logSearchMidHistoryTagContents(@GioParams("tag") String tag);

    /**
     * The channel id goes under c_id and the page under lower-case pagename.
     */
    @GioEvent("button_click")
    void logButtonClickChannelUrl(@GioParams("type") String type, @GioParams("c_id") String channelId, @GioParams("url") String url, @GioParams("pagename") String pageName);

    /**
     * designerIM_consult is its own mixed-case name, separate from the im_consult sent by
     * trackImConsult and the designer_im_faq sent by logDesignerImFaq.
     */
    @GioEvent("designerIM_consult")
    void logDesignerIMConsult(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("uid") String uid, @GioParams("type") String type);

    /**
     * logPhotoDetailCommentsContentsSecond sends the same four keys in the same order under
     * photodetail_comments_contentssecond.
     */
    @GioEvent("photodetail_comments_contents")
    void logPhotoDetailCommentsContents(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("blankdetail_tops_favorite")
    void logBlankDetailTopsFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * Five keys are sent, with pagename in lower case. phone_type is the same key string that
     * trackDecorationEvent uses.
     */
    @GioEvent("get_num_click")
    void logGetNumClick(@GioParams("pagename") String pageName, @GioParams("event_type") String eventType, @GioParams("phone_type") String phoneType, @GioParams("obj_id") String objId, @GioParams("action_type") String actionType);

    @GioEvent("phase_popup_click")
    void logPhasePopupClick();

    /**
     * The result goes under vertifynumber_result, the same key that logQuickVertifyVertifyNumber
     * uses for its result.
     */
    @GioEvent("quickvertify_click")
    void logQuickVertifyClick(@GioParams("vertifynumber_result") String vertifynumberResult);

    /**
     * The caller names the event, and type is sent beside it.
     */
    void trackTypeEvent(@GioParams("event") String event, @GioParams("type") String type);

    @GioEvent("articledetail_tops_favorite")
    void logArticleDetailTopsFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * getnumber_time and return_code are Strings, so any duration or code must be turned into text
     * by the caller before the call.
     */
    @GioEvent("quickvertify_getnumber")
    void logQuickVertifyGetNumber(@GioParams("device_id") String deviceId, @GioParams("operator") String operator, @GioParams("getnumber_result") String getnumberResult, @GioParams("getnumber_time") String getnumberTime, @GioParams("return_code") String returnCode);

    /**
     * No page key is sent, only event_type and pos.
     */
    @GioEvent("button_click")
    void logButtonClickEventTypePos(@GioParams("event_type") String eventType, @GioParams("pos") String pos);

    /**
     * Only an error key is sent under article_post_click.
     */
    @GioEvent("article_post_click")
    void logArticlePostClick(@GioParams("error") String error);

    /**
     * The key is position, spelled out here and in logDesignerListClick, while most click methods
     * use pos.
     */
    @GioEvent("designer_im_faq")
    void logDesignerImFaq(@GioParams("position") String position);

    /**
     * uid, type and information are sent without any page key.
     */
    @GioEvent("button_click")
    void logButtonClickUserType(@GioParams("uid") String uid, @GioParams("type") String type, @GioParams("information") String information);

    /**
     * The caller names the event, and uid is its only other key.
     */
    void trackUserEvent(@GioParams("event") String event, @GioParams("uid") String uid);

    /**
     * trackObjectRecord, trackObjectClick and trackObjectShow declare the same three keys in the
     * same order.
     */
    void trackObjectTypeEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("hhchat_click")
    void logHhChatClickParent(@GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * uid and store_id are both sent beside the caller's event name.
     */
    void trackUserStoreEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("store_id") String storeId);

    /**
     * alert_click is declared on three methods. alert_type is a String here, an int in
     * logAlertClick, and a String again in logAlertClickType, which drops text and link.
     */
    @GioEvent("alert_click")
    void logAlertClickUserLink(@GioParams("uid") String uid, @GioParams("alert_type") String alertType, @GioParams("statSign") String statSign, @GioParams("text") String text, @GioParams("link") String link);

    /**
     * status is an int here, while logButtonClickStatus sends a status key as a String.
     */
    @GioEvent("jztools_createbudget")
    void logJzToolsCreateBudget(@GioParams("status") int status);

    @GioEvent("search_pre_click")
    void logSearchPreClickIndex(@GioParams("query") String query, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") String index, @GioParams("pre_search_id") String preSearchId, @GioParams("type") String type);

    @GioEvent("articledetail_tops_like")
    void logArticleDetailTopsLike(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * logButtonClickPageObject declares the same keys except the page: this method uses pagename
     * and that one uses pageName.
     */
    @GioEvent("button_click")
    void logButtonClickPosObject(@GioParams("pos") String pos, @GioParams("obj_id") String objId, @GioParams("pagename") String pageName, @GioParams("type") String type);

    /**
     * position is the only key sent.
     */
    @GioEvent("designerlist_click")
    void logDesignerListClick(@GioParams("position") String position);

    void trackObjectParentLink(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * logButtonClickPosTypePage declares the same three keys, with pos first.
     */
    @GioEvent("button_click")
    void logButtonClickTypePos(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("pos") String pos);

    @GioEvent("photodetail_main_pic")
    void logPhotoDetailMainPic(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * statSign is the only key. logUpstairVisitShow and logBannerExposure also send statSign
     * alone.
     */
    @GioEvent("note_pic_scroll")
    void logNotePicScroll(@GioParams("statSign") String statSign);

    /**
     * This method mirrors the five-argument layout of logQuickVertifyGetNumber, with vertifynumber
     * keys in place of getnumber keys.
     */
    @GioEvent("quickvertify_vertifynumber")
    void logQuickVertifyVertifyNumber(@GioParams("device_id") String deviceId, @GioParams("operator") String operator, @GioParams("vertifynumber_result") String vertifynumberResult, @GioParams("vertifynumber_time") String vertifynumberTime, @GioParams("return_code") String returnCode);

    @GioEvent("button_click")
    void logButtonClickPosOid(@GioParams("type") String type, @GioParams("pos") String pos, @GioParams("oid") String oid, @GioParams("information") String information, @GioParams("pageName") String pageName);

    void trackObjectParentRef(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * statSign is added to the usual obj_id and obj_type pair.
     */
    void trackObjectStatSign(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("statSign") String statSign);

    void trackObjectParentDetail(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * This four-argument form and the five-argument form further down share one name. Java picks
     * an overload by argument count, so adding or dropping an argument switches the call to the
     * other overload and its different key order.
     */
    @GioEvent("button_click")
    void logButtonClickTypePosInfo(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("pos") String pos, @GioParams("information") String information);

    /**
     * tag and statSign follow the object pair, all as Strings.
     */
    void trackObjectTagStatSign(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("tag") String tag, @GioParams("statSign") String statSign);

    @GioEvent("designerlist_navigation_channel")
    void logDesignerListNavigationChannel(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("photodetail_comments_contentssecond")
    void logPhotoDetailCommentsContentsSecond(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * The keyword is keyed keyword here, while logButtonClickKeywordPos keys it as kw.
     */
    @GioEvent("button_click")
    void logButtonClickKeyword(@GioParams("type") String type, @GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("keyword") String keyword, @GioParams("pageName") String pageName);

    /**
     * trackPageUserEvent declares the same keys in the opposite order: uid comes first here, and
     * pageName comes first there.
     */
    void trackUserPageEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("pageName") String pageName);

    /**
     * alert_show has two forms. This one sends an int alert_type, and logAlertShowUser sends uid
     * instead. Both send statSign.
     */
    @GioEvent("alert_show")
    void logAlertShowType(@GioParams("alert_type") int alertType, @GioParams("statSign") String statSign);

    /**
     * parent_id is sent without parent_type and is placed before uid.
     */
    void trackUserParentObjectEvent(@GioParams("event") String event, @GioParams("parent_id") String parentId, @GioParams("uid") String uid, @GioParams("obj_id") String objId);

    @GioEvent("alert_show")
    void logAlertShowUser(@GioParams("uid") String uid, @GioParams("statSign") String statSign);

    @GioEvent("store_follow")
    void logStoreFollow(@GioParams("uid") String uid, @GioParams("store_id") String storeId);

    /**
     * trackBannerStatSign adds statSign to the same pair of event and banner_id.
     */
    void trackBannerEvent(@GioParams("event") String event, @GioParams("banner_id") String bannerId);

    @GioEvent("button_click")
    void logButtonClickObjectUser(@GioParams("obj_id") String objId, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("pageName") String pageName, @GioParams("information") String information);

    /**
     * tab_id is an int here but a String in logDecorationTabClick and trackTabPageEvent, so the
     * same key carries different Java types depending on the method.
     */
    @GioEvent("find_goodtings_tab_click")
    void logFindGoodThingsTabClick(@GioParams("uid") String uid, @GioParams("tab_id") int tabId);

    @GioEvent("button_click")
    void logButtonClickObjectPosInfo(@GioParams("obj_id") String objId, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("information") String information);

    void trackEventWithPage(@GioParams("event") String event, @GioParams("pageName") String pageName);

    @GioEvent("button_click")
    void logButtonClickEventInfo(@GioParams("event_type") String eventType, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * obj_type is an int here, as in logPicTagClick, unlike most methods, which pass obj_type as a
     * String.
     */
    @GioEvent("goodstab_contents")
    void logGoodsTabContents(@GioParams("obj_id") String objId, @GioParams("obj_type") int objType);

    @GioEvent("button_click")
    void logButtonClickEvent(@GioParams("event_type") String eventType);

    /**
     * logButtonClickInfoPage and logButtonClickTypeInfoPage declare the same three keys in the
     * same order. logButtonClickPageType declares the same keys with pageName first.
     */
    @GioEvent("button_click")
    void logButtonClickTypeInfo(@GioParams("type") String type, @GioParams("information") String information, @GioParams("pageName") String pageName);

    void trackPlainEvent(@GioParams("event") String event);

    @GioEvent("finddesignerlist_contents")
    void logFindDesignerListObject(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    void trackPageUserEvent(@GioParams("event") String event, @GioParams("pageName") String pageName, @GioParams("uid") String uid);

    /**
     * obj_type is an int and the first argument, ahead of text, obj_id and parent_id.
     */
    @GioEvent("pictag_click")
    void logPicTagClick(@GioParams("obj_type") int objType, @GioParams("text") String text, @GioParams("obj_id") String objId, @GioParams("parent_id") String parentId);

    /**
     * reg_progress has two forms. logRegProgressButton drops reg_type and uid and adds
     * button_name, and both forms carry did and abtest.
     */
    @GioEvent("reg_progress")
    void logRegProgress(@GioParams("type") String type, @GioParams("reg_type") String regType, @GioParams("did") String did, @GioParams("uid") String uid, @GioParams("abtest") String abtest);

    @GioEvent("button_click")
    void logButtonClickPos(@GioParams("pageName") String pageName, @GioParams("pos") String pos);

    /**
     * uid and pos are sent, with pos as an int. Every other method declares pos as a String.
     */
    @GioEvent("button_click")
    void logButtonClickPagePos(@GioParams("uid") String uid, @GioParams("pos") int pos);

    @GioEvent("button_click")
    void logButtonClickPageType(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("information") String information);

    @GioEvent("button_click")
    void logButtonClickInfoPage(@GioParams("type") String type, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * module_stat is the only key sent under on_tag_click. The tag_click overload of trackTagClick
     * uses different keys.
     */
    @GioEvent("on_tag_click")
    void onTagClick(@GioParams("module_stat") String moduleStat);

    @GioEvent("track_draft_dialog_click")
    void trackDraftDialogClick(@GioParams("button") String button);

    @GioEvent("click_write_entrance")
    void clickWriteEntrance(@GioParams("pos") String pos, @GioParams("type") String type, @GioParams("pageName") String pageName);

    /**
     * page and index are ints here. trackSuggestionIndex sends the same keys without the parent
     * pair, also as ints.
     */
    void trackSuggestionEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("suggest_reason") String suggestReason, @GioParams("page") int page, @GioParams("index") int index);

    /**
     * logBrandClickPageName sends brand_click with the same four keys plus pageName.
     */
    @GioEvent("brand_click")
    void logBrandClick(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    @GioEvent("button_click")
    void logButtonClickEventObjectPos(@GioParams("event_type") String eventType, @GioParams("obj_id") String objId, @GioParams("pos") String pos, @GioParams("pageName") String pageName);

    /**
     * status is a String here, unlike the int status of logJzToolsCreateBudget.
     */
    @GioEvent("button_click")
    void logButtonClickStatus(@GioParams("pageName") String pageName, @GioParams("event_type") String eventType, @GioParams("information") String information, @GioParams("status") String status);

    @GioEvent("button_click")
    void logButtonClickObjectUserInfo(@GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("information") String information);

    @GioEvent("button_click")
    void logButtonClickEventPosInfo(@GioParams("event_type") String eventType, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("pagename") String pageName);

    /**
     * The five-argument logButtonClickTypePosInfo declares the same keys, but it lists type before
     * event_type and uses pageName. Here event_type comes first and the page key is pagename.
     */
    @GioEvent("button_click")
    void logButtonClickEventTypePosInfo(@GioParams("event_type") String eventType, @GioParams("type") String type, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("pagename") String pageName);

    @GioEvent("recommend_contents")
    void logRecommendContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("suggest_reason") String suggestReason, @GioParams("page") String page, @GioParams("index") String index);

    void trackObjectParentClick(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    void trackObjectParentShow(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * deco_ask_id is sent beside obj_id, uid and pageName.
     */
    void trackDecoAskEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("deco_ask_id") String decoAskId, @GioParams("pageName") String pageName);

    /**
     * share_type follows the usual obj_id and obj_type pair.
     */
    void trackShareEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("share_type") String shareType);

    void trackBannerStatSign(@GioParams("event") String event, @GioParams("banner_id") String bannerId, @GioParams("statSign") String statSign);

    /**
     * type, information and pos are sent without any page key.
     */
    @GioEvent("button_click")
    void logButtonClickInfoPos(@GioParams("type") String type, @GioParams("information") String information, @GioParams("pos") String pos);

    @GioEvent("blankdetail_tops_comment")
    void logBlankDetailTopsComment(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    void trackEventAtIndex(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") int index);

    /**
     * source is the only key sent under pictag_add.
     */
    @GioEvent("pictag_add")
    void logPicTagAdd(@GioParams("source") String source);

    void trackObjectRecord(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * All seven arguments are Strings, including keys an and url. logButtonClickAnUrl shares six
     * of these keys but sends uid where this method sends an, and places uid before obj_id.
     */
    @GioEvent("button_click")
    void logButtonClickObjectUrl(@GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("type") String type, @GioParams("obj_id") String objId, @GioParams("an") String an, @GioParams("information") String information, @GioParams("url") String url);

    void trackObjectClick(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * trackPageEventTypeOid declares the same keys in the same order after its event argument,
     * except that it sends information where this method sends statSign. This method has a fixed
     * name instead of that event argument.
     */
    @GioEvent("button_click")
    void logButtonClickOidStatSign(@GioParams("pageName") String pageName, @GioParams("event_type") String eventType, @GioParams("pos") String pos, @GioParams("oid") String oid, @GioParams("ot") String ot, @GioParams("statSign") String statSign);

    @GioEvent("watch_video")
    void logWatchVideo(@GioParams("uid") String uid, @GioParams("parent_id") String parentId, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("total_time") String totalTime);

    /**
     * The choice is keyed button_name here, while trackDraftDialogClick keys it as button.
     */
    @GioEvent("article_draft_alert_click")
    void logArticleDraftAlertClick(@GioParams("button_name") String buttonName);

    /**
     * logButtonClickUrlPagename declares the same six keys but puts type first and keys the page
     * as pageName, while this method uses pagename.
     */
    @GioEvent("button_click")
    void logButtonClickEventUrl(@GioParams("event_type") String eventType, @GioParams("type") String type, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("url") String url, @GioParams("pagename") String pageName);

    /**
     * page is used here, with uid after obj_id. trackPageObjectUserName sends the same three value
     * keys, puts uid last, and adds page_name.
     */
    void trackUserPageObject(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("page") String page);

    /**
     * pos, information and pageName are sent under publish. trackPublishResult records a result
     * key under its own name.
     */
    @GioEvent("publish")
    void logPublish(@GioParams("pos") String pos, @GioParams("information") String information, @GioParams("pageName") String pageName);

    @GioEvent("upstair_visit_show")
    void logUpstairVisitShow(@GioParams("statSign") String statSign);

    /**
     * index is an int, paired with tag.
     */
    void trackTagIndexEvent(@GioParams("event") String event, @GioParams("tag") String tag, @GioParams("index") int index);

    @GioEvent("blankdetail_tops_like")
    void logBlankDetailTopsLike(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("phase_entrance_click")
    void logPhaseEntranceClick();

    /**
     * topic_id is the only key beside the event name.
     */
    void trackTopicEvent(@GioParams("event") String event, @GioParams("topic_id") String topicId);

    /**
     * type is sent, not obj_type, beside obj_id. trackObjectTypeAction declares identical keys.
     */
    void trackObjectTypeLog(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("type") String type);

    @GioEvent("photodetail_main_owner")
    void logPhotoDetailMainOwner(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    void trackObjectParentAction(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    @GioEvent("alert_click")
    void logAlertClick(@GioParams("alert_type") int alertType, @GioParams("link") String link, @GioParams("statSign") String statSign, @GioParams("text") String text);

    /**
     * companylist_contents is declared twice. This form takes index as an int after statSign, and
     * logCompanyListContents takes it as a String before statSign.
     */
    @GioEvent("companylist_contents")
    void logCompanyListContentsIndex(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("statSign") String statSign, @GioParams("index") int index);

    @GioEvent("button_click")
    void logButtonClickTypeUser(@GioParams("type") String type, @GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * banner_clk also appears on logBannerClick and logBannerClickStatSign, which send banner_id.
     * This form sends uid instead.
     */
    @GioEvent("banner_clk")
    void logBannerClkUid(@GioParams("uid") String uid, @GioParams("statSign") String statSign);

    @GioEvent("hhchat_click")
    void logHhChatClickIndex(@GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("parent_type") String parentType, @GioParams("parent_id") String parentId, @GioParams("index") int index);

    @GioEvent("photodetail_main_doublelike")
    void logPhotoDetailMainDoubleLike(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("alert_click")
    void logAlertClickType(@GioParams("uid") String uid, @GioParams("alert_type") String alertType, @GioParams("statSign") String statSign);

    void trackSuggestionIndex(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("suggest_reason") String suggestReason, @GioParams("page") int page, @GioParams("index") int index);

    @GioEvent("experiencelist_contents")
    void logExperienceListContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    void trackObjectShow(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * type is an int here, while most methods declare type as a String.
     */
    void trackObjectReferTypeEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("refer") String refer, @GioParams("page") String page, @GioParams("type") int type);

    @GioEvent("button_click")
    void logButtonClickPageObject(@GioParams("pos") String pos, @GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("obj_id") String objId);

    /**
     * The five parent keys are sent with an int index added at the end.
     */
    void trackObjectParentIndex(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("index") int index);

    /**
     * logPhotoTagFavorite declares the same four keys in the same order. page and index are
     * Strings in both.
     */
    @GioEvent("phototag_contents")
    void logPhotoTagContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("page") String page, @GioParams("index") String index);

    @GioEvent("addtag_wiki_click")
    void logAddTagWikiClick(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("refer") String refer, @GioParams("pageName") String pageName);

    /**
     * obj_id and uid are sent with no type key.
     */
    void trackObjectUser(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid);

    /**
     * logButtonClickUidType declares the same keys in the same order.
     */
    @GioEvent("button_click")
    void logButtonClickUserInfo(@GioParams("uid") String uid, @GioParams("information") String information, @GioParams("type") String type, @GioParams("pageName") String pageName);

    @GioEvent("photodetail_tops_comment")
    void logPhotoDetailTopsComment(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * parent_type comes before parent_id here, the reverse of most parent methods. Both are
     * Strings, so the two arguments after event must be passed in that order.
     */
    void trackParentObjectUserPage(@GioParams("event") String event, @GioParams("parent_type") String parentType, @GioParams("parent_id") String parentId, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("pageName") String pageName);

    void trackTagParentEvent(@GioParams("event") String event, @GioParams("tag") String tag, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    void trackTabPageEvent(@GioParams("event") String event, @GioParams("tab_id") String tabId, @GioParams("pageName") String pageName);

    /**
     * logBannerClickStatSign declares an identical event name, keys and order.
     */
    @GioEvent("banner_clk")
    void logBannerClick(@GioParams("banner_id") String bannerId, @GioParams("statSign") String statSign);

    @GioEvent("button_click")
    void logButtonClickEventInfoPage(@GioParams("event_type") String eventType, @GioParams("information") String information, @GioParams("pageName") String pageName);

    @GioEvent("brand_click")
    void logBrandClickPageName(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("pageName") String pageName);

    /**
     * obj_id is the only key beside the event name.
     */
    void trackObjectOnly(@GioParams("event") String event, @GioParams("obj_id") String objId);

    @GioEvent("topic_channel_discuss_click")
    void logTopicChannelDiscussClick(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * This method differs from logButtonClickEventInfoPagename only in the key string, pagename
     * versus pageName. The two method names differ only in the case of one letter, so an easy slip
     * sends the page under the other key.
     */
    @GioEvent("button_click")
    void logButtonClickEventInfoPageName(@GioParams("event_type") String eventType, @GioParams("information") String information, @GioParams("pagename") String pageName);

    /**
     * ot, pagename and type are sent without any object id.
     */
    @GioEvent("button_click")
    void logButtonClickObjectType(@GioParams("ot") String ot, @GioParams("pagename") String pageName, @GioParams("type") String type);

    /**
     * refer and page are sent beside the caller's event name.
     */
    void trackReferPageEvent(@GioParams("event") String event, @GioParams("refer") String refer, @GioParams("page") String page);

    @GioEvent("suggest_phase_click")
    void logSuggestPhaseClick();

    @GioEvent("designerlist_budget_billcreate")
    void logDesignerListBudgetBillCreate();

    /**
     * trackUserObjectIdEvent declares the same keys in the same order.
     */
    void trackUserObjectEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("obj_id") String objId);

    @GioEvent("button_click")
    void logButtonClickPosPageInfo(@GioParams("pos") String pos, @GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("information") String information);

    /**
     * type and event_type are two separate keys, and both are sent.
     */
    void trackTypeEventType(@GioParams("event") String event, @GioParams("type") String type, @GioParams("event_type") String eventType);

    void trackSimpleEvent(@GioParams("event") String event);

    /**
     * wiki_id follows uid.
     */
    void trackUserWikiEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("wiki_id") String wikiId);

    /**
     * The five counts are separate int arguments, and nothing in the declaration ties all_count to
     * the other four. For example, passing 3, 2, 0, 1, 0 sends 3 as all_count, 2 as note_pic_count
     * and so on, in declaration order.
     */
    @GioEvent("note_draft")
    void logNoteDraft(@GioParams("all_count") int allCount, @GioParams("note_pic_count") int notePicCount, @GioParams("note_video_count") int noteVideoCount, @GioParams("diary_pic_count") int diaryPicCount, @GioParams("diary_video_count") int diaryVideoCount);

    /**
     * page_resource is its own key, distinct from page and pageName.
     */
    void trackPageResourceEvent(@GioParams("event") String event, @GioParams("page_resource") String pageResource);

    /**
     * These are the same target keys as trackObjectTargetEvent, with brand_id in place of obj_id
     * and the target pair placed after pageName.
     */
    void trackBrandTargetEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("brand_id") String brandId, @GioParams("pageName") String pageName, @GioParams("target_type") String targetType, @GioParams("target_url") String targetUrl);

    /**
     * trackUserObjectTypeEvent declares the same keys but puts obj_type before obj_id.
     */
    void trackUserContentEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * event_type and type are both sent, with the page under pagename.
     */
    @GioEvent("button_click")
    void logButtonClickEventKind(@GioParams("event_type") String eventType, @GioParams("type") String type, @GioParams("information") String information, @GioParams("pagename") String pageName);

    @GioEvent("upstair_visit")
    void logUpstairVisit();

    /**
     * index is an int and is the only key beside the event name.
     */
    void trackIndexEvent(@GioParams("event") String event, @GioParams("index") int index);

    /**
     * page and page_name are both keys here, distinct from each other and from pageName.
     */
    void trackPageObjectUserName(@GioParams("event") String event, @GioParams("page") String page, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("page_name") String pageName);

    @GioEvent("phototag_video")
    void logPhotoTagVideo(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    /**
     * trackTargetUrlEvent declares the same keys in the same order.
     */
    void trackObjectTargetEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("target_type") String targetType, @GioParams("target_url") String targetUrl, @GioParams("pageName") String pageName);

    @GioEvent("reg_progress")
    void logRegProgressButton(@GioParams("type") String type, @GioParams("button_name") String buttonName, @GioParams("did") String did, @GioParams("abtest") String abtest);

    @GioEvent("articledetail_tops_comment")
    void logArticleDetailTopsComment(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("button_click")
    void logButtonClickKeywordPos(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("information") String information, @GioParams("pos") String pos, @GioParams("kw") String keyword);

    /**
     * trackTagParentEvent declares the same keys in the same order.
     */
    void trackTagParentLink(@GioParams("event") String event, @GioParams("tag") String tag, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);

    @GioEvent("companylist_contents")
    void logCompanyListContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") String index, @GioParams("statSign") String statSign);

    @GioEvent("button_click")
    void logButtonClickEventObject(@GioParams("event_type") String eventType, @GioParams("obj_id") String objId, @GioParams("pagename") String pageName);

    @GioEvent("topiclist_contents")
    void logTopicListContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    void trackSearchRequestEvent(@GioParams("event") String event, @GioParams("search_request_id") String searchRequestId);

    void trackSingleEvent(@GioParams("event") String event);

    @GioEvent("banner_clk")
    void logBannerClickStatSign(@GioParams("banner_id") String bannerId, @GioParams("statSign") String statSign);

    @GioEvent("photodetail_relatesuggest_contents")
    void logPhotoDetailRelateSuggestContentsIndex(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") int index, @GioParams("statSign") String statSign);

    /**
     * obj_id, uid and pageName are sent without obj_type.
     */
    void trackObjectUserPage(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("pageName") String pageName);

    @GioEvent("phototag_favorite")
    void logPhotoTagFavorite(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("page") String page, @GioParams("index") String index);

    @GioEvent("searchmid_recommend_contents")
    void logSearchMidRecommendContents(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * index is an int and is followed by statSign.
     */
    void trackObjectIndexStatSign(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("index") int index, @GioParams("statSign") String statSign);

    @GioEvent("decoration_tab_click")
    void logDecorationTabClick(@GioParams("tab_id") String tabId);

    void trackObjectTypeAction(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("type") String type);

    @GioEvent("button_click")
    void logButtonClickUrlPagename(@GioParams("type") String type, @GioParams("event_type") String eventType, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("url") String url, @GioParams("pageName") String pageName);

    @GioEvent("button_click")
    void logButtonClickAnUrl(@GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("obj_id") String objId, @GioParams("information") String information, @GioParams("url") String url);

    @GioEvent("button_click")
    void logButtonClickUidType(@GioParams("uid") String uid, @GioParams("information") String information, @GioParams("type") String type, @GioParams("pageName") String pageName);

    @GioEvent("button_click")
    void logButtonClickTypeUidOid(@GioParams("type") String type, @GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * This method sends button_click and also takes an argument keyed event. The declaration
     * labels that argument like any other key, next to the fixed event name.
     */
    @GioEvent("button_click")
    void logButtonClickPosObj(@GioParams("pos") String pos, @GioParams("pageName") String pageName, @GioParams("event") String event, @GioParams("obj_id") String objId);

    @GioEvent("button_click")
    void logButtonClickTypeInfoPage(@GioParams("type") String type, @GioParams("information") String information, @GioParams("pageName") String pageName);

    @GioEvent("button_click")
    void logButtonClickPosInfoPagename(@GioParams("type") String type, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("pageName") String pageName);

    @GioEvent("button_click")
    void logButtonClickEventInfoPagename(@GioParams("event_type") String eventType, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * type, uid, pageName, pos and information are all Strings in that order.
     */
    @GioEvent("button_click")
    void logButtonClickPosInfo(@GioParams("type") String type, @GioParams("uid") String uid, @GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("information") String information);

    @GioEvent("button_click")
    void imCardSend(@GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("information") String information);

    /**
     * type, uid and oid are sent without any page key.
     */
    @GioEvent("button_click")
    void remoteConsultClick(@GioParams("type") String type, @GioParams("uid") String uid, @GioParams("oid") String oid);

    @GioEvent("button_click")
    void clickEvent(@GioParams("type") String type, @GioParams("pos") String pos, @GioParams("pageName") String pageName);

    void trackUserObjectIdEvent(@GioParams("event") String event, @GioParams("uid") String uid, @GioParams("obj_id") String objId);

    /**
     * oid is paired with obj_type here and in consultClick, while most methods pair obj_type with
     * obj_id.
     */
    @GioEvent("button_click")
    void oneClickConsult(@GioParams("oid") String oid, @GioParams("obj_type") String objType, @GioParams("uid") String uid, @GioParams("type") String type);

    /**
     * Six Strings are sent, with pos last and uid just before it.
     */
    @GioEvent("button_click")
    void multiConsultClick(@GioParams("type") String type, @GioParams("pageName") String pageName, @GioParams("oid") String oid, @GioParams("information") String information, @GioParams("uid") String uid, @GioParams("pos") String pos);

    @GioEvent("button_click")
    void consultClick(@GioParams("type") String type, @GioParams("oid") String oid, @GioParams("obj_type") String objType);

    void trackEvent(@GioParams("event") String event);

    @GioEvent("button_click")
    void clickImCard(@GioParams("type") String type, @GioParams("oid") String oid, @GioParams("uid") String uid, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * This is the five-argument overload of logButtonClickTypePosInfo. A call with five Strings
     * resolves here and puts type first, not pageName.
     */
    @GioEvent("button_click")
    void logButtonClickTypePosInfo(@GioParams("type") String type, @GioParams("event_type") String eventType, @GioParams("pos") String pos, @GioParams("information") String information, @GioParams("pageName") String pageName);

    /**
     * Only pageName and type are sent.
     */
    @GioEvent("button_click")
    void logButtonClickPageEvent(@GioParams("pageName") String pageName, @GioParams("type") String type);

    @GioEvent("banner_exposure")
    void logBannerExposure(@GioParams("statSign") String statSign);

    /**
     * user_type appears here and in trackClueClick, alongside pageName and uid.
     */
    @GioEvent("hhchat_click")
    void trackHhChatClick(@GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("pos") String pos, @GioParams("uid") String uid, @GioParams("user_type") String userType, @GioParams("statSign") String statSign);

    /**
     * oid, pageName, type and uid are sent with no pos key.
     */
    @GioEvent("hhchat_click")
    void trackMidPicChatClick(@GioParams("oid") String oid, @GioParams("pageName") String pageName, @GioParams("type") String type, @GioParams("uid") String uid);

    @GioEvent("clue_click")
    void trackClueClick(@GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("user_type") String userType, @GioParams("uid") String uid, @GioParams("type") String type);

    /**
     * comment_reply and reply_comment are two distinct names, declared on this method and on
     * clickReplyComment with identical keys.
     */
    @GioEvent("comment_reply")
    void clickCommentReply(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("reply_comment")
    void clickReplyComment(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * comment_like is a separate event from photodetail_comments_like, though the keys and their
     * order match.
     */
    @GioEvent("comment_like")
    void trackCommentLike(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    @GioEvent("comment_user")
    void clickCommentUser(@GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType);

    /**
     * Two overloads share this name. This one takes an int tag_type and three Strings under
     * tag_click, and the other takes two Strings with a caller-chosen event. Java chooses between
     * them by argument count and types.
     */
    @GioEvent("tag_click")
    void trackTagClick(@GioParams("tag_type") int tagType, @GioParams("tag_name") String tagName, @GioParams("tag_id") String tagId, @GioParams("obj_id") String objId);

    /**
     * A call with two String arguments resolves to this overload, and its event name comes from
     * the first argument.
     */
    void trackTagClick(@GioParams("event") String event, @GioParams("tag") String tag);

    /**
     * uid, oid, obj_id and pageName are sent under im_consult.
     */
    @GioEvent("im_consult")
    void trackImConsult(@GioParams("uid") String uid, @GioParams("oid") String oid, @GioParams("obj_id") String objId, @GioParams("pageName") String pageName);

    /**
     * pic_id, url and pageName are sent beside the caller's event name.
     */
    void trackSlidePage(@GioParams("event") String event, @GioParams("pic_id") String picId, @GioParams("url") String url, @GioParams("pageName") String pageName);

    @GioEvent("decotheme_history_icon_click")
    void logDecoThemeHistoryIconClick(@GioParams("obj_id") String objId);

    @GioEvent("decotheme_main_icon_click")
    void logDecoThemeMainIconClick(@GioParams("obj_id") String objId);

    /**
     * type and pos are the only keys beside the event name.
     */
    void trackClick(@GioParams("event") String event, @GioParams("type") String type, @GioParams("pos") String pos);

    void trackTargetUrlEvent(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("uid") String uid, @GioParams("target_type") String targetType, @GioParams("target_url") String targetUrl, @GioParams("pageName") String pageName);

    /**
     * result is the only key sent.
     */
    @GioEvent("publish_result")
    void trackPublishResult(@GioParams("result") String result);

    /**
     * to_uid is a separate key beside uid.
     */
    @GioEvent("track_im_chat")
    void trackImChat(@GioParams("uid") String uid, @GioParams("to_uid") String toUid, @GioParams("obj_id") String objId, @GioParams("pageName") String pageName);

    /**
     * Six keys are sent, with information first and event_type last.
     */
    @GioEvent("button_click")
    void logButtonClickDetail(@GioParams("information") String information, @GioParams("type") String type, @GioParams("uid") String uid, @GioParams("pageName") String pageName, @GioParams("pos") String pos, @GioParams("event_type") String eventType);

    /**
     * pre_page is its own key, distinct from page and pageName.
     */
    @GioEvent("track_comment_action")
    void trackCommentAction(@GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("action") String action, @GioParams("pre_page") String prePage);

    /**
     * This method declares both a fixed event name and an argument keyed event, as
     * logButtonClickPosObj does. Its five keys match trackObjectParentTypeEvent and the other
     * parent methods.
     */
    @GioEvent("track_object_parent_note")
    void trackObjectParentNote(@GioParams("event") String event, @GioParams("obj_id") String objId, @GioParams("obj_type") String objType, @GioParams("parent_id") String parentId, @GioParams("parent_type") String parentType);
}
