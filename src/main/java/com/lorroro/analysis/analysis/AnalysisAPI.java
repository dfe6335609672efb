/*
 * Declares the app's analytics events as abstract void methods, one per reportable action. On each
 * method, @AnaEvent gives the event name, an optional @AnaType gives a fixed type string, and
 * @AnaParams on each parameter names the key for that argument. Many methods share one event name,
 * most often button_click, and differ only by type string or key set. Others omit @AnaType and
 * take the type as a "type" argument instead. No method has a body and the interface keeps no
 * state, so how a call becomes a record depends on whatever implements or reads these
 * declarations.
 */
package com.lorroro.analysis.analysis;

import org.json.JSONObject;

/**
 * There are no default methods or constants here, so any hand-written implementation must add
 * every new declaration. Each member gets its behaviour only from its annotations and parameter
 * list. Two members may carry identical annotations and keys and still be separate methods,
 * because Java tells them apart by name and parameter types alone.
 */
public interface AnalysisAPI {


    @AnaEvent("button_click")
    @AnaType("photo_edit_goods")
    void clickPhotoEditGoods();

    /**
     * The obj_id and obj_type key pair recurs throughout the interface. Here both are Strings, but
     * several other methods declare obj_type as int, so a numeric type code must be turned into
     * text before it can be passed here.
     */
    @AnaEvent("button_click")
    @AnaType("photo_edit_goods_wiki")
    void clickPhotoEditGoodsWiki(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("comments_more")
    void clickCommentsMore();

    /**
     * Both parameters are Strings, so the compiler cannot catch swapped arguments. An aid passed
     * first would sit under the origin_id key. Further down, clickAboutMeCommentReply uses the
     * different type string aboutme_commentreply with comment_id and obj_id keys, so the two are
     * not interchangeable.
     */
    @AnaEvent("button_click")
    @AnaType("aboutme_comment_reply")
    void clickAboutmeCommentReply(@AnaParams("origin_id") String origin_id, @AnaParams("aid") String aid);

    /**
     * The Java parameter is auth_uid but its annotation key is author_uid. The key is the
     * annotation string, so renaming the Java parameter leaves it unchanged, while editing the
     * string changes what the value is labelled.
     */
    @AnaEvent("button_click")
    @AnaType("designer_chat")
    void clickDesignerChat(@AnaParams("author_uid") String auth_uid, @AnaParams("act_from") String act_from);

    /**
     * Has the same two keys and argument order as clickDesignerChat just above; only the type
     * string differs, designer_chat_icon against designer_chat. A call site can switch between
     * them by method name alone.
     */
    @AnaEvent("button_click")
    @AnaType("designer_chat_icon")
    void clickDesignerChatIcon(@AnaParams("author_uid") String auth_uid, @AnaParams("act_from") String act_from);

    @AnaEvent("button_click")
    @AnaType("designer_company")
    void clickDesignerCompany(@AnaParams("author_uid") String auth_uid);

    /**
     * The text key takes any String the caller supplies. Nothing in the declaration limits its
     * length or content, so the caller decides what reaches this key.
     */
    @AnaEvent("button_click")
    @AnaType("designer_im_regular")
    void clickDesignerImRegular(@AnaParams("author_uid") String auth_uid, @AnaParams("text") String text);

    /**
     * The key here is author_id, unlike the author_uid used by clickDesignerCompany and most
     * user-detail methods, even though the Java parameter is still called auth_uid. The same uid
     * passed to the two methods ends up under different key names.
     */
    @AnaEvent("button_click")
    @AnaType("designer_appraisal_more")
    void clickDesignerAppraisalMore(@AnaParams("author_id") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("topic_selector")
    void clickTopicSelector(@AnaParams("obj_id")String obj_id);


    /**
     * First of three declarations with event access_user_detail and type designer. All three have
     * a from key, but the rest differ: this one takes owner_uid with stat_sign,
     * reportDesignerAccessAuthor takes owner_uid with author_uid, and reportDesignerAccessByObject
     * takes obj_id with author_uid. The caller chooses by which identifiers it holds.
     */
    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void reportDesignerUserDetailAccess(@AnaParams("owner_uid") String auth_uid, @AnaParams("from") String from, @AnaParams("stat_sign") String stat_sign);

    /**
     * The first parameter, auth_uid, carries the owner_uid key. The third, auth_uids, carries
     * author_uid. Since the names are nearly the same, match arguments to the annotation keys, not
     * to the Java parameter names.
     */
    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void reportDesignerAccessAuthor(@AnaParams("owner_uid") String auth_uid, @AnaParams("from") String from, @AnaParams("author_uid") String auth_uids);

    /**
     * This variant has no owner_uid key; the first position holds an object id instead. Moving a
     * call here from reportDesignerAccessAuthor means changing what the first argument is, not
     * just the method name.
     */
    @AnaEvent("access_user_detail")
    @AnaType("designer")
    void reportDesignerAccessByObject(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from, @AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("my_badge")
    void clickMyBadge();

    /**
     * clickBadgeToget and clickGetBadge just below each take one obj_id and differ only in the
     * type strings badge_toget and get_badge. Their parameter lists cannot tell them apart, so
     * only the method name picks the type.
     */
    @AnaEvent("button_click")
    @AnaType("badge_toget")
    void clickBadgeToget(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("get_badge")
    void clickGetBadge(@AnaParams("obj_id") String obj_id);

    /**
     * From here to clickUserDetailIdeabook, most user-detail methods take a single author_uid, and
     * the type string alone names the element pressed. The exceptions add obj_id or use the
     * author_id key.
     */
    @AnaEvent("button_click")
    @AnaType("user_sevice_info")
    void clickUserSeviceInfo(@AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("service_info_article")
    void clickServiceInfoArticle(@AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("user_designer_list")
    void clickUserDesignerList(@AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("unverified_designer_icon")
    void clickUnverifiedDesignerIcon(@AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("user_detail_fav_list")
    void clickUserDetailFavList(@AnaParams("author_uid") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("user_brand_detail")
    void clickUserBrandDetail(@AnaParams("author_uid") String auth_uid);

    /**
     * Like clickDesignerAppraisalMore, this uses the author_id key rather than the author_uid of
     * the neighbouring user-detail methods. A caller copying one of those call sites gets a
     * different key name here.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook_zhu_more")
    void clickUserDetailIdeabookZhuMore(@AnaParams("author_id") String auth_uid);

    @AnaEvent("button_click")
    @AnaType("user_detail_artcile")
    void clickUserDetailArticle(@AnaParams("author_uid") String auth_uid);

    /**
     * Takes the author first and the object second. clickUserDetailIdeabookZhu, further down,
     * takes obj_id first and uses author_id as the key. Moving between the two requires reordering
     * arguments as well as renaming the call.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook")
    void clickUserDetailIdeabook(@AnaParams("author_uid") String auth_uid, @AnaParams("obj_id") String obj_id);

    @AnaEvent("comment_at_follow_click")
    void reportCommentAtFollowClick(@AnaParams("act_from")String act_from, @AnaParams("uid")String uid);

    /**
     * The Java parameter is uid but the key is author_uid. reportMentionToUser uses the same
     * to_user event with type mention and the key author_id, so the user id sits under different
     * keys depending on the type.
     */
    @AnaEvent("to_user")
    @AnaType("befollowed")
    void reportBefollowedToUser(@AnaParams("author_uid")String uid, @AnaParams("text_type")String text_type);

    /**
     * clickUserDetailGoodsEntry, further down, has the same event, type string, key names,
     * parameter order and parameter types. Only the method names differ.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_goods")
    void clickUserDetailGoods(@AnaParams("author_uid") String auth_uid, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("user_article_bottom")
    void clickUserArticleBottom(@AnaParams("author_uid") String auth_uid);

    /**
     * index is a primitive int, so it can never be null. A caller holding a null Integer gets a
     * NullPointerException when it is unboxed at the call site, before this method runs. The
     * author key is author_id here.
     */
    @AnaEvent("button_click")
    @AnaType("user_detail_article_related")
    void clickUserDetailArticleRelated(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("index") int index, @AnaParams("author_id") String auth_id);


    ///////////////////////// buz ////////////////////////
    /*
    * 通行证入口埋点
    */
    @AnaEvent("button_click")
    @AnaType("pass_onb_interest")
    void clickPassOnbInterest();

    /*tab，点击
    * */
    @AnaEvent("button_click")
    @AnaType("tab")
    void clickTab(@AnaParams("tab") String tab);

    /*全部关注，点击
    * */
    @AnaEvent("button_click")
    @AnaType("follow_all")
    void clickFollowAll();

    /*个人资料页面，点击
    * */
    @AnaEvent("button_click")
    @AnaType("person_change")
    void clickPersonChange();

    /*我的回答，点击
    * */
    @AnaEvent("button_click")
    @AnaType("my_answer")
    void clickMyAnswer(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * Takes no arguments, so only the event and the my_draft type string describe the action.
     */
    @AnaEvent("button_click")
    @AnaType("my_draft")
    void clickMyDraft();

    /**
     * The tag String comes before an int index. A tag at position 4 in a suggestion list is passed
     * as 4 and sits under the index key as an int, not as the text "4".
     */
    @AnaEvent("button_click")
    @AnaType("suggest_tag")
    void clickSuggestTag(@AnaParams("tag") String tag, @AnaParams("index") int index);

    /*添加购物车，点击
    * */
    @AnaEvent("button_click")
    @AnaType("add_cart")
    void clickAddCart(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    //导航
    @AnaEvent("nav_click")
    @AnaType("bottom_nav")
    void reportBottomNav(@AnaParams("part_name") String part_name);

    //导航
    @AnaEvent("nav_click")
    void reportNavClick(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("part_id") int part_id);

    /**
     * One of several nav_click methods with a fixed type and a single part_name key. The event
     * name alone does not say which navigation was used; the type string does.
     */
    @AnaEvent("nav_click")
    @AnaType("goods_detail")
    void reportGoodsDetailNav(@AnaParams("part_name") String part_name);

    /**
     * reportMallCategoryIndex and reportMallCategoryNav share event nav_click and type
     * mall_category but carry different keys: an int part_id here, a String part_name there. A
     * caller with both values must pick one method, since neither declares both keys.
     */
    @AnaEvent("nav_click")
    @AnaType("mall_category")
    void reportMallCategoryIndex(@AnaParams("part_id") int part_id);

    @AnaEvent("nav_click")
    @AnaType("mall_category")
    void reportMallCategoryNav(@AnaParams("part_name") String part_name);

    /**
     * test_type appears in no other method of the interface, so a value for that key can only be
     * sent through this channel-type declaration.
     */
    @AnaEvent("nav_click")
    @AnaType("channel")
    void reportChannelNavClick(@AnaParams("part_name") String part_name,@AnaParams("test_type") String test_type);

    @AnaEvent("nav_click")
    void reportNavClickIndex(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("index") String index,@AnaParams("page") String page);


    //banner
    @AnaEvent("banner_click")
    void reportBannerClick(@AnaParams("banner_id") String banner_id, @AnaParams("type") String type);

    /**
     * Among the banner_click methods that take the type as an argument, this one declares index as
     * int, while reportBannerClickType and reportBannerClickScroll declare it as String. Position
     * 3 is passed as 3 here and as "3" there, because each declaration fixes the Java type.
     */
    @AnaEvent("banner_click")
    void reportBannerClickIndex(@AnaParams("index") int index,@AnaParams("part_name") String part_name,@AnaParams("banner_id") String banner_id,@AnaParams("type") String type);

    /**
     * Same three keys as reportBannerClickTag below except for the middle one: index here, tag
     * there. Both are Strings in the middle position, so the method name alone decides which key
     * the middle value gets.
     */
    @AnaEvent("banner_click")
    void reportBannerClickType(@AnaParams("banner_id") String banner_id, @AnaParams("index") String index, @AnaParams("type") String type);

    @AnaEvent("banner_click")
    void reportBannerClickTag(@AnaParams("banner_id") String banner_id, @AnaParams("tag") String tag, @AnaParams("type") String type);

    /**
     * Adds scroll_id beside a String index. reportRotateBannerClick, further down, carries the
     * same pair but with index as int and the type fixed to rotate instead of passed in.
     */
    @AnaEvent("banner_click")
    void reportBannerClickScroll(@AnaParams("banner_id") String banner_id, @AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id,@AnaParams("type") String type);

    /**
     * With the type fixed to start_pass, the caller supplies only the banner id and the object
     * type, the latter as a String.
     */
    @AnaEvent("banner_click")
    @AnaType("start_pass")
    void reportStartPassBanner(@AnaParams("banner_id") String banner_id, @AnaParams("obj_type") String obj_type);

    /**
     * Has the largest key set of the banner_click methods that take a caller-supplied type:
     * part_name, obj_id, int index, banner_id and type. The int between obj_id and banner_id keeps
     * those two Strings from being swapped with each other, but part_name and obj_id can still be
     * exchanged unnoticed.
     */
    @AnaEvent("banner_click")
    void reportBannerClickPart(@AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index,@AnaParams("banner_id") String banner_id,@AnaParams("type") String type);


    //banner
    @AnaEvent("banner_click")
    @AnaType("start_screen")
    void reportStartScreenBanner(@AnaParams("banner_id") String banner_id, @AnaParams("obj_type") String obj_type);

    /**
     * Keyed by note_id rather than banner_id, although the event is still banner_click. Code that
     * reads banner ids from these events finds none under this type.
     */
    @AnaEvent("banner_click")
    @AnaType("original_pic")
    void reportOriginalPicBanner(@AnaParams("note_id") String note_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("banner_click")
    @AnaType("cover_banner")
    void reportCoverBannerClick(@AnaParams("banner_id") String banner_id);

    /**
     * Keyed only by shop_id, with no banner id, under the fixed store_detail type.
     */
    @AnaEvent("banner_click")
    @AnaType("store_detail")
    void reportStoreDetailBanner(@AnaParams("shop_id") String shop_id);

    /**
     * click_type also appears in clickGoodsListModule at the end of the interface. Here it sits
     * beside a caller-supplied type and a banner id.
     */
    @AnaEvent("banner_click")
    void reportBannerClickClick(@AnaParams("banner_id") String banner_id, @AnaParams("type") String type, @AnaParams("click_type") String click_type);

    /**
     * The first parameter is named id in Java but its key is source_url. Whatever String is passed
     * first is what gets that key.
     */
    @AnaEvent("open_app")
    @AnaType("from_otherApp")
    void reportOpenAppFromOtherApp(@AnaParams("source_url") String id, @AnaParams("source") String source);

    /**
     * save_picture is a different event name from save_pic, used by reportSavePic. The two strings
     * are distinct, so the methods are not interchangeable even for the same picture.
     */
    @AnaEvent("save_picture")
    @AnaType("h5")
    void reportSavePictureH5(@AnaParams("url") String url);

    /**
     * request_id appears only here and in clickSearchRelateTag. Result position is an int, so
     * position 0 and the absence of a position cannot be told apart through this declaration.
     */
    @AnaEvent("search_result_click")
    @AnaType("article_result")
    void reportArticleResultClick(@AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("request_id") String request_id);


    /**
     * The articlelist type under search_result_click takes tag, obj_id and obj_type as three
     * Strings in that order. Swapping any two compiles without warning.
     */
    @AnaEvent("search_result_click")
    @AnaType("articlelist")
    void reportArticleListClick(@AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_to_mall")
    void clickGoodsToMall();

    /**
     * photo_id appears in no other declaration. Every other photo-related method here identifies
     * pictures through obj_id or pic_id.
     */
    @AnaEvent("button_click")
    @AnaType("all_goods")
    void clickAllGoods(@AnaParams("photo_id") String photo_id);

    /**
     * obj_type and index are ints, while type, tag and obj_id are Strings. The three Strings come
     * first and must stay in that order, since nothing in their types separates them.
     */
    @AnaEvent("dislike")
    void reportDislike(@AnaParams("type")String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id,@AnaParams("obj_type") int obj_type,@AnaParams("index") int index);

    /**
     * follow_topic is also used as a type under correlation and under button_click. The event name
     * is what distinguishes reportFollowTopicDislike, reportFollowTopicCorrelation and
     * clickFollowTopic.
     */
    @AnaEvent("dislike")
    @AnaType("follow_topic")
    void reportFollowTopicDislike();

    @AnaEvent("button_click")
    @AnaType("designer_appraisal")
    void clickDesignerAppraisal(@AnaParams("author_id") String author_id);

    /**
     * Four String parameters in a row. The author is keyed author_id, as in clickDesignerAppraisal
     * above it, and from comes last.
     */
    @AnaEvent("button_click")
    @AnaType("designer_appraisal_detail")
    void clickDesignerAppraisalDetail(@AnaParams("author_id") String author_id,@AnaParams("obj_id") String obj_id,@AnaParams("obj_type") String obj_type,@AnaParams("from") String from);

    // 视频图片----------------------------------------------
    @AnaEvent("add_photo_tag")
    void reportAddPhotoTag(@AnaParams("type")String type,@AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("photo_tag")
    void clickPhotoTag(@AnaParams("tag") String tag, @AnaParams("text_type") String text_type);

    /**
     * switch_status is declared as a String, so the caller chooses the text that represents the
     * switch position. pic_id identifies the picture inside the object named by obj_id.
     */
    @AnaEvent("button_click")
    @AnaType("photo_tag_switch")
    void clickPhotoTagSwitch(@AnaParams("obj_id") String obj_id, @AnaParams("pic_id") String pic_id, @AnaParams("switch_status") String switch_status);

    /**
     * Event names such as videoDetail_Main_Topic mix upper and lower case, unlike most events
     * here. A string literal is taken exactly as written, so a lower-case spelling would be a
     * different event.
     */
    @AnaEvent("videoDetail_Main_Topic")
    void reportVideoDetailMainTopic(@AnaParams("obj_id ") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("topic_id") String topic_id);
    
    @AnaEvent("videoDetail_Main_Tag")
    void reportVideoDetailMainTag(@AnaParams("obj_id ") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("tag") String tag);

    @AnaEvent("videoDetail_MoreInfo")
    void reportVideoDetailMoreInfo(@AnaParams("obj_id") String obj_id);

    /**
     * is_finished is an int rather than a boolean, so completion is encoded as a number chosen by
     * the caller. end_location, watch_times and total_time are all ints here.
     */
    @AnaEvent("watch_video")
    @AnaType("note")
    void reportNoteWatchVideo(@AnaParams("watch_type") String watch_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type
            , @AnaParams("end_location") int end_location, @AnaParams("is_finished") int is_finished, @AnaParams("watch_times") int watch_times
            , @AnaParams("total_time") int total_time);

    /**
     * Same keys as reportNoteWatchVideo, but end_location is a long. A position of 3,000,000,000
     * fits here but exceeds Integer.MAX_VALUE (2,147,483,647), so it cannot be passed to the int
     * version without a narrowing cast.
     */
    @AnaEvent("watch_video")
    @AnaType("note_mid")
    void reportNoteMidWatch(@AnaParams("watch_type") String watch_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type
            , @AnaParams("end_location") long end_location, @AnaParams("is_finished") int is_finished, @AnaParams("watch_times") int watch_times
            , @AnaParams("total_time") int total_time);

    /**
     * buffer_time is the first parameter and a long, unlike the watch_video methods, which put
     * watch_type first.
     */
    @AnaEvent("video_buffer")
    @AnaType("note")
    void reportVideoBufferNote(@AnaParams("buffer_time") long buffer_time, @AnaParams("watch_type") String watch_type, @AnaParams("obj_id") String obj_id);

    /**
     * This watch_video type is keyed by goods_id and watch_time rather than obj_id and total_time.
     * The Java parameter is_Finished differs in case from its key is_finished; only the annotation
     * string sets the key.
     */
    @AnaEvent("watch_video")
    @AnaType("mall_goods_detail")
    void reportMallGoodsDetailWatch(@AnaParams("watch_type") String watch_type, @AnaParams("goods_id") String goods_id, @AnaParams("watch_time") int watch_time , @AnaParams("is_finished") int is_Finished);

    /**
     * Type strings such as SuggestRelate and SearchSuggestRelate are mixed case, unlike most types
     * here. They must be spelled exactly as written, or they become different type values.
     */
    @AnaEvent("correlation")
    @AnaType("SuggestRelate")
    void reportSuggestRelate(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * tripper_reg has three declarations: reportTripperRegParams, reportTripperRegObject and
     * reportTripperReg. All of them take the type as an argument, and they differ only in the
     * extra keys.
     */
    @AnaEvent("tripper_reg")
    void reportTripperRegParams(@AnaParams("type") String type, @AnaParams("act_from") String act_from, @AnaParams("act_params") String act_params);

    /**
     * One of several untyped search_result_click declarations. reportSearchResultClickStat adds an
     * int index and statSign, and reportSearchResultIndex uses a String index with result_type in
     * place of obj_type.
     */
    @AnaEvent("search_result_click")
    void reportSearchResultClick(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * Adds a from key to the video_replay type. clickVideoReplay, further down, uses the same
     * event and type without from.
     */
    @AnaEvent("button_click")
    @AnaType("video_replay")
    void clickVideoReplayFrom(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    /**
     * clickTypeAuthor, further down, has the same two keys in reverse order: type first, then
     * author_uid. Both parameters are Strings, so a call copied from one to the other compiles
     * while putting each value under the other key.
     */
    @AnaEvent("button_click")
    void clickAuthorType(@AnaParams("author_uid") String author_uid, @AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("goods_shop_up")
    void clickGoodsShopUp(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * link_click with the activity type takes obj_id, text and url. The fixed type marks which
     * kind of link was followed, and the caller still supplies the URL.
     */
    @AnaEvent("link_click")
    @AnaType("activity")
    void clickActivityLink(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text, @AnaParams("url") String url);

    /**
     * The key is spelled pageName here, while the brandDetail content methods use page_name. Those
     * are two distinct key strings.
     */
    @AnaEvent("brandpage_shop_click")
    void reportBrandPageShopClick(@AnaParams("uid") String uid, @AnaParams("brand_id") String brand_id, @AnaParams("brand_name") String brand_name, @AnaParams("pageName") String pageName);

    @AnaEvent("button_click")
    @AnaType("search_topic")
    void clickSearchTopic(@AnaParams("tag") String tag, @AnaParams("link") String link);

    /**
     * search_result_click with type photo has three declarations. This one takes obj_id and an int
     * index; reportPhotoSearchResultByResult takes result instead of obj_id;
     * reportPhotoSearchResult takes both result and obj_id.
     */
    @AnaEvent("search_result_click")
    @AnaType("photo")
    void reportPhotoSearchResultClick(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    @AnaEvent("button_click")
    @AnaType("editor_add_topic")
    void clickEditorAddTopic(@AnaParams("obj_id") String obj_id);

    /**
     * Same push event and click type as reportPushClick, further down. The third key is
     * third_token here and manufacturer there, so the caller picks a method by which of the two
     * values it holds.
     */
    @AnaEvent("push")
    @AnaType("click")
    void reportPushClickThirdToken(@AnaParams("push_id") String push_id, @AnaParams("push_token") String push_token, @AnaParams("third_token") String third_token);

    @AnaEvent("button_click")
    @AnaType("promo_timelimit_push")
    void clickPromoTimeLimitPush(@AnaParams("obj_id") String obj_id, @AnaParams("sale_id") String sale_id);

    /**
     * use_coupon is a type under button_click here. A separate use_coupon event further down takes
     * coupon_id instead of obj_id, so the two do not carry the same keys.
     */
    @AnaEvent("button_click")
    @AnaType("use_coupon")
    void clickUseCoupon(@AnaParams("obj_id") String obj_id, @AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("designer_team_more")
    void clickDesignerTeamMore(@AnaParams("author_uid") String author_uid);

    @AnaEvent("button_click")
    @AnaType("phone")
    void clickPhone(@AnaParams("result") String result);

    @AnaEvent("bottom")
    @AnaType("happening")
    void reportHappeningBottom();

    /**
     * search_icon is the type for five button_click declarations: clickSearchIconPart,
     * clickSearchIconKeyword, clickSearchIconCategory with an int category_id, clickSearchIcon
     * with only tab, and searchIconClick with no arguments.
     */
    @AnaEvent("button_click")
    @AnaType("search_icon")
    void clickSearchIconPart(@AnaParams("tab") String tab, @AnaParams("part_id") String part_id, @AnaParams("part_name") String part_name);

    @AnaEvent("button_click")
    @AnaType("biz_setorder_confirm")
    void clickBizSetOrderConfirm();

    /**
     * The related object comes first and the current object second, with an int index last.
     * reportTopicCorrelation, further down, uses a different argument order for similar keys.
     */
    @AnaEvent("correlation")
    @AnaType("goods_photo")
    void reportGoodsPhotoCorrelation(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("order_coupon")
    void clickOrderCoupon();

    @AnaEvent("push")
    @AnaType("click")
    void reportPushClick(@AnaParams("push_id") String push_id, @AnaParams("push_token") String push_token, @AnaParams("manufacturer") String manufacturer);

    /**
     * obj_type is the first parameter and an int, unlike most declarations, which put obj_id
     * first. obj_id and text are both Strings, so their order must follow the declaration.
     */
    @AnaEvent("button_click")
    @AnaType("comment_alert")
    void clickCommentAlert(@AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("text") String text);

    @AnaEvent("button_click")
    @AnaType("check_shop_tab")
    void clickCheckShopTab(@AnaParams("shop_id") String shop_id, @AnaParams("tab") String tab);

    @AnaEvent("button_click")
    @AnaType("alert_update")
    void clickAlertUpdate(@AnaParams("result") String result);

    @AnaEvent("button_click")
    @AnaType("category_goods")
    void clickCategoryGoods(@AnaParams("obj_id") String obj_id, @AnaParams("category_id") String category_id);

    /**
     * Only the caller-supplied type accompanies the register event. No user or object id is
     * declared.
     */
    @AnaEvent("register")
    void reportRegister(@AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("survey_icon")
    void clickSurveyIcon(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("photo_relate_goods")
    void clickPhotoRelateGoods(@AnaParams("obj_id") String obj_id);

    /**
     * reportMallGuideSmall, further down, takes the same four String keys in the same order. The
     * mall_guide_large and mall_guide_small type strings are the only difference.
     */
    @AnaEvent("correlation")
    @AnaType("mall_guide_large")
    void reportMallGuideLarge(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * act_params appears here and in reportTripperRegParams. Both take it as the last String after
     * act_from.
     */
    @AnaEvent("button_click")
    void clickActParams(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("act_from") String act_from, @AnaParams("act_params") String act_params);

    /**
     * The brandDetail content events for Goods, Article, Events and Photo all take an int
     * obj_type, page_name and page_id. reportBrandDetailShopContents leaves out obj_type.
     */
    @AnaEvent("brandDetail_Goods_Contents")
    void reportBrandDetailGoodsContents(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("page_name") String page_name, @AnaParams("page_id") String page_id);

    /**
     * click_notice has two types: question with notice_id alone, and system, which adds msg_code.
     */
    @AnaEvent("click_notice")
    @AnaType("question")
    void clickQuestionNotice(@AnaParams("notice_id") String notice_id);

    @AnaEvent("button_click")
    @AnaType("search_icon")
    void clickSearchIconKeyword(@AnaParams("tab") String tab, @AnaParams("tag") String tag, @AnaParams("keyword") String keyword);

    /**
     * reportBannerSlideRotate, further down, has identical annotations, keys, order and parameter
     * types. Only the method names differ.
     */
    @AnaEvent("banner_slide")
    @AnaType("rotate")
    void reportRotateBannerSlide(@AnaParams("direction") String direction, @AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("button_click")
    void clickPartObject(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("video_replay")
    void clickVideoReplay(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * Like reportCorrelation, but with a trailing int index. Without an index, reportCorrelation
     * or reportCorrelationType fits, and both carry the same five String keys.
     */
    @AnaEvent("correlation")
    void reportCorrelationIndex(@AnaParams("type") String type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("feed_suggest_refresh")
    void clickFeedSuggestRefresh();

    @AnaEvent("tripper_reg")
    void reportTripperRegObject(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("feed_avatar")
    void clickFeedAvatar(@AnaParams("author_uid") String author_uid, @AnaParams("from") String from);

    /**
     * search_tuku has four declarations of growing key sets: page alone here, then page with
     * keyword and from, then the same plus user_type in reportSearchTukuUserType and in the
     * four-argument reportSearchTukuKeyword.
     */
    @AnaEvent("search_tuku")
    void reportSearchTuku(@AnaParams("page") String page);

    @AnaEvent("button_click")
    @AnaType("copy_comment")
    void clickCopyComment(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text);

    @AnaEvent("button_click")
    @AnaType("goods_tag")
    void clickGoodsTag(@AnaParams("goods_id") String goods_id, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    /**
     * is_first and is_launch are ints, so each flag is encoded as a number chosen by the caller.
     * channel is a free String.
     */
    @AnaEvent("open_app")
    @AnaType("open_app")
    void reportOpenApp(@AnaParams("is_first") int is_first, @AnaParams("channel") String channel, @AnaParams("is_launch") int is_launch);

    /**
     * pcpid appears in no other declaration. The page name is keyed pageName in camel case, as in
     * reportBrandPageShopClick.
     */
    @AnaEvent("brand_more_click")
    void reportBrandMoreClick(@AnaParams("refer") String refer, @AnaParams("pageName") String pageName, @AnaParams("pcpid") String pcpid);

    /**
     * alert_mall has two declarations. This one reports a result String; clickAlertMall reports an
     * int is_coupon. The method name picks which key accompanies alert_id.
     */
    @AnaEvent("button_click")
    @AnaType("alert_mall")
    void clickAlertMallResult(@AnaParams("alert_id") String alert_id, @AnaParams("result") String result);

    @AnaEvent("button_click")
    @AnaType("deco_task")
    void clickDecoTask();

    /**
     * Same type string, rotate, as reportRotateBannerClick, but under button_click and with a
     * String index. The event name keeps the two apart.
     */
    @AnaEvent("button_click")
    @AnaType("rotate")
    void clickRotate(@AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("button_click")
    void clickResult(@AnaParams("type") String type, @AnaParams("result") String result);

    @AnaEvent("button_click")
    @AnaType("search_null")
    void clickSearchNull(@AnaParams("tag") String tag, @AnaParams("search_type") String search_type);

    @AnaEvent("button_click")
    @AnaType("shop_search_goods")
    void clickShopSearchGoods();

    /**
     * filter_icon with tab and a String category_id. clickFilterIcon, further down, carries tag
     * and keyword instead, so each declaration covers a different filter context.
     */
    @AnaEvent("button_click")
    @AnaType("filter_icon")
    void clickFilterIconCategory(@AnaParams("tab") String tab, @AnaParams("category_id") String category_id);

    @AnaEvent("correlation")
    @AnaType("follow_topic")
    void reportFollowTopicCorrelation(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id);

    /**
     * reg_process has eight fixed-type declarations with no parameters, plus reportRegProcess,
     * which takes the type as an argument. For a new step, either a new fixed type or the argument
     * form works.
     */
    @AnaEvent("reg_process")
    @AnaType("sign_in")
    void reportRegSignIn();

    @AnaEvent("button_click")
    @AnaType("goods_sku")
    void clickGoodsSku(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("alert_survey")
    void clickAlertSurvey();

    /**
     * push arrive carries the same three keys as reportPushClick. Only the type string, arrive
     * against click, tells the two stages apart.
     */
    @AnaEvent("push")
    @AnaType("arrive")
    void reportPushArrive(@AnaParams("push_id") String push_id, @AnaParams("push_token") String push_token, @AnaParams("manufacturer") String manufacturer);

    @AnaEvent("reg_process")
    @AnaType("get_verifycode")
    void reportRegGetVerifycode();

    @AnaEvent("button_click")
    @AnaType("delete_video")
    void clickDeleteVideo();

    @AnaEvent("feature_click")
    @AnaType("feature_suggest")
    void reportFeatureSuggestClick();

    @AnaEvent("button_click")
    @AnaType("follow_topic")
    void clickFollowTopic(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("correlation")
    @AnaType("cart_goods")
    void reportCartGoodsCorrelation(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("deco_designer_list")
    void clickDecoDesignerList();

    @AnaEvent("button_click")
    @AnaType("theme_switch_category")
    void clickThemeSwitchCategory(@AnaParams("part_id") String part_id, @AnaParams("part_name") String part_name);

    @AnaEvent("button_click")
    @AnaType("buy_now")
    void clickBuyNow(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("goods_sort_button")
    void clickGoodsSortButton(@AnaParams("sort_mode") String sort_mode);

    @AnaEvent("correlation")
    @AnaType("mall_guide_small")
    void reportMallGuideSmall(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * obj_type, index and page are all ints here. A null Integer passed to any of them throws
     * NullPointerException during unboxing at the call site.
     */
    @AnaEvent("correlation")
    @AnaType("mall_suggest_content")
    void reportMallSuggestContent(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("index") int index, @AnaParams("page") int page);

    @AnaEvent("button_click")
    void clickBannerTag(@AnaParams("type") String type, @AnaParams("banner_id") String banner_id, @AnaParams("tag") String tag);

    @AnaEvent("feature_click")
    @AnaType("feature_photo")
    void reportFeaturePhotoClick(@AnaParams("obj_id") String obj_id);

    @AnaEvent("article_elevator")
    @AnaType("locate")
    void reportArticleElevatorLocate(@AnaParams("obj_id") String obj_id, @AnaParams("part_name") String part_name);

    /**
     * search_goods_stat with shop_goods takes six keys. The mall_goods declarations add a seventh,
     * tab, after from.
     */
    @AnaEvent("search_goods_stat")
    @AnaType("shop_goods")
    void reportShopGoodsSearch(@AnaParams("keyword") String keyword, @AnaParams("sort_mode") String sort_mode, @AnaParams("has_result") int has_result, @AnaParams("search_type") String search_type, @AnaParams("page") int page, @AnaParams("from") String from);

    /**
     * obj_type is an int and comes second, between the obj_id and tag Strings.
     */
    @AnaEvent("button_click")
    @AnaType("guess_like")
    void clickGuessLike(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("tag") String tag, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("goods_shop_down")
    void clickGoodsShopDown(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * access_user_detail without a fixed type takes the type as its last argument. The
     * designer-typed declarations near the top fix it instead.
     */
    @AnaEvent("access_user_detail")
    void reportUserDetailAccess(@AnaParams("owner_uid") String owner_uid, @AnaParams("from") String from, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("delete_chat")
    void clickDeleteChat(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("system_push")
    void clickSystemPush(@AnaParams("result") String result, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("change_spu")
    void clickChangeSpu();

    @AnaEvent("button_click")
    void clickShopFrom(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    /**
     * event_type is a key separate from type. The caller supplies both, with type first and
     * event_type last.
     */
    @AnaEvent("button_click")
    void clickObjectEvent(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("event_type") String event_type);

    @AnaEvent("button_click")
    @AnaType("enlarge_photo")
    void clickEnlargePhoto();

    @AnaEvent("button_click")
    @AnaType("scan")
    void clickScan();

    @AnaEvent("button_click")
    @AnaType("cart_choose_icon")
    void clickCartChooseIcon();

    @AnaEvent("button_click")
    @AnaType("search_tab")
    void clickSearchTab(@AnaParams("tag") String tag, @AnaParams("part_name") String part_name);

    @AnaEvent("click_notice")
    @AnaType("system")
    void clickSystemNotice(@AnaParams("notice_id") String notice_id, @AnaParams("msg_code") String msg_code);

    /**
     * Takes the type first, then goods_id and shop_id as Strings. clickShippingFree and
     * clickShippingFreeActivity carry the same two ids with a fixed type.
     */
    @AnaEvent("button_click")
    void clickGoodsShop(@AnaParams("type") String type, @AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    @AnaType("order_furniture_set")
    void clickOrderFurnitureSet(@AnaParams("order_id") String order_id);

    /**
     * Same search_icon type as clickSearchIconCategory's siblings, but category_id is an int here,
     * whereas clickFilterIconCategory and clickCategoryParams take it as a String.
     */
    @AnaEvent("button_click")
    @AnaType("search_icon")
    void clickSearchIconCategory(@AnaParams("tab") String tab, @AnaParams("category_id") int category_id);

    @AnaEvent("button_click")
    @AnaType("survey_result_click")
    void clickSurveyResult(@AnaParams("obj_id") String obj_id, @AnaParams("result") String result);

    @AnaEvent("feature_click")
    @AnaType("feature")
    void reportFeatureClick();

    @AnaEvent("search_tuku")
    void reportSearchTukuUserType(@AnaParams("page") String page, @AnaParams("keyword") String keyword, @AnaParams("from") String from, @AnaParams("user_type") String user_type);

    @AnaEvent("button_click")
    @AnaType("theme_switch_history")
    void clickThemeSwitchHistory(@AnaParams("part_id") String part_id, @AnaParams("part_name") String part_name);

    /**
     * obj_type is an int, while index is a String. A position of 5 is passed as "5", unlike
     * clickPartObjectIndex, where index is an int.
     */
    @AnaEvent("button_click")
    void clickObjectIndex(@AnaParams("type") String type, @AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("index") String index);

    @AnaEvent("button_click")
    @AnaType("check_sku_photo")
    void clickCheckSkuPhoto(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("theme_switch")
    void clickThemeSwitch(@AnaParams("part_id") String part_id, @AnaParams("part_name") String part_name);

    @AnaEvent("link_click")
    @AnaType("question")
    void clickQuestionLink();

    @AnaEvent("button_click")
    @AnaType("cart_coupon_gather")
    void clickCartCouponGather(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("photo_close")
    void clickPhotoClose();

    @AnaEvent("button_click")
    @AnaType("my_article")
    void clickMyArticle(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("topic_icon")
    void clickTopicIcon(@AnaParams("topic_id") String topic_id, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("link_click")
    @AnaType("tag")
    void clickTagLink(@AnaParams("text") String text);

    /**
     * index is a String here, while reportSearchResultClickStat takes it as an int. The same
     * position must be formatted differently for each method.
     */
    @AnaEvent("search_result_click")
    void reportSearchResultIndex(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("index") String index, @AnaParams("result_type") String result_type);

    @AnaEvent("reg_process")
    @AnaType("finish_process")
    void reportRegFinishProcess();

    @AnaEvent("button_click")
    void clickPart(@AnaParams("type") String type, @AnaParams("part_name") String part_name);

    @AnaEvent("button_click")
    @AnaType("shop_coupon")
    void clickShopCoupon(@AnaParams("obj_id") String obj_id);

    @AnaEvent("search_user_stat")
    @AnaType("mention")
    void reportMentionSearchUser();

    @AnaEvent("reg_process")
    void reportRegProcess(@AnaParams("type") String type);

    @AnaEvent("search_result_click")
    @AnaType("photo")
    void reportPhotoSearchResultByResult(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("result") String result, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    @AnaEvent("button_click")
    @AnaType("goodslist_tag")
    void clickGoodsListTag(@AnaParams("part_name") String part_name, @AnaParams("third_cate") String third_cate, @AnaParams("third_cate_name") String third_cate_name);

    /**
     * tab_id is an int. A null Integer passed here fails on unboxing before the method runs.
     */
    @AnaEvent("page_findgoods_tab")
    void reportFindGoodsTab(@AnaParams("uid") String uid, @AnaParams("tab_id") int tab_id);

    @AnaEvent("link_click")
    @AnaType("search_link")
    void clickSearchLinkFrom(@AnaParams("text") String text, @AnaParams("from") String from);

    /**
     * The page name is keyed pageName here. clickFollowRecommendUser uses the same key next to
     * uid.
     */
    @AnaEvent("button_click")
    @AnaType("refresh_recommend_user")
    void clickRefreshRecommendUser(@AnaParams("pageName") String pageName);

    @AnaEvent("button_click")
    @AnaType("tuku_goods_sale")
    void clickTukuGoodsSale(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("data_center")
    void clickDataCenter();

    @AnaEvent("brandDetail_Article_Contents")
    void reportBrandDetailArticleContents(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("page_name") String page_name, @AnaParams("page_id") String page_id);

    @AnaEvent("button_click")
    void clickButton(@AnaParams("type") String type);

    @AnaEvent("reg_process")
    @AnaType("initialize_decoration_status")
    void reportRegInitDecorationStatus();

    @AnaEvent("button_click")
    @AnaType("saleset_info")
    void clickSalesetInfo();

    @AnaEvent("button_click")
    void clickObject(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("goods_similar")
    void clickGoodsSimilar(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("photo_show_goods")
    void clickPhotoShowGoods(@AnaParams("result") String result);

    @AnaEvent("button_click")
    @AnaType("tag_up")
    void clickTagUp(@AnaParams("part_id") String part_id, @AnaParams("tag") String tag);

    /**
     * reportFollowIdeaCorrelation, further down, has identical annotations, keys and order. Either
     * declaration takes the current object first and the followed one second.
     */
    @AnaEvent("correlation")
    @AnaType("follow_idea")
    void reportFollowIdea(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("goods_paremeter")
    void clickGoodsParameter(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * flash_sale_type appears in no other declaration and is an int. sale_id and from are Strings.
     */
    @AnaEvent("correlation")
    @AnaType("biz_limittimerob_happening")
    void reportLimitTimeRobHappening(@AnaParams("flash_sale_type") int flash_sale_type, @AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    @AnaEvent("banner_click")
    @AnaType("add_answer_campaign")
    void reportAddAnswerCampaignBanner(@AnaParams("topic_id") String topic_id);

    @AnaEvent("button_click")
    @AnaType("video_ads_play")
    void clickVideoAdsPlay(@AnaParams("obj_id ") String obj_id);

    @AnaEvent("button_click")
    @AnaType("my_article_edit")
    void clickMyArticleEdit();

    @AnaEvent("note_activity_click")
    void reportNoteActivityClick(@AnaParams("pageName") String pageName);

    /**
     * save_pic takes a caller-supplied type with obj_id and pic_id. The key set matches
     * downloadPic, but downloadPic takes obj_type first.
     */
    @AnaEvent("save_pic")
    void reportSavePic(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("pic_id") String pic_id);

    @AnaEvent("button_click")
    @AnaType("photo_retry")
    void clickPhotoRetry();

    @AnaEvent("button_click")
    @AnaType("pintuan_goods_more")
    void clickPintuanGoodsMore();

    @AnaEvent("tripper_reg")
    void reportTripperReg(@AnaParams("type") String type);

    @AnaEvent("correlation")
    @AnaType("order_suggest_goods")
    void reportOrderSuggestGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("follow_recommend_user")
    void clickFollowRecommendUser(@AnaParams("pageName") String pageName, @AnaParams("uid") String uid);

    @AnaEvent("button_click")
    @AnaType("check_all_goods")
    void clickCheckAllGoods(@AnaParams("shop_id") String shop_id);

    /**
     * index is an int here and comes last, after three Strings. Those three Strings can be swapped
     * without a compile error.
     */
    @AnaEvent("button_click")
    void clickPartObjectIndex(@AnaParams("type") String type, @AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index);

    /**
     * The key is statSign in camel case, as in reportContentVertClick and clickUser. The designer
     * access method near the top uses stat_sign.
     */
    @AnaEvent("search_result_click")
    void reportSearchResultClickStat(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("index") int index, @AnaParams("statSign") String statSign);

    @AnaEvent("brandDetail_Tab")
    void reportBrandDetailTab(@AnaParams("obj_id") String obj_id, @AnaParams("tab") String tab);

    @AnaEvent("button_click")
    @AnaType("saleset_im")
    void clickSalesetIm(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("alert_mall")
    void clickAlertMall(@AnaParams("alert_id") String alert_id, @AnaParams("is_coupon") int is_coupon);

    /**
     * reportLinkClickUrl, further down, carries the same event, keys, order and parameter types.
     * Only the method names differ.
     */
    @AnaEvent("link_click")
    void clickLink(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("my_blank")
    void clickMyBlank(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("ads_click")
    void reportAdsClick(@AnaParams("type") String type, @AnaParams("tag") String tag, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("screen_shot")
    void reportScreenShot(@AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("feed_topic_push")
    void clickFeedTopicPush(@AnaParams("obj_id") String obj_id, @AnaParams("result") String result);

    @AnaEvent("suggest_read")
    void reportSuggestRead(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaJSONObject JSONObject json);

    @AnaEvent("button_click")
    @AnaType("copy_url")
    void clickCopyUrl(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text);

    @AnaEvent("reg_process")
    @AnaType("decoration_status")
    void reportRegDecorationStatus();

    @AnaEvent("button_click")
    void clickOrder(@AnaParams("type") String type, @AnaParams("order_id") String order_id);

    /**
     * Like clickCommentAlert, this puts an int obj_type first, then obj_id and comment_id as
     * Strings.
     */
    @AnaEvent("button_click")
    @AnaType("comment_top")
    void clickCommentTop(@AnaParams("obj_type") int obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("comment_id") String comment_id);

    @AnaEvent("correlation")
    @AnaType("photo_goods_ver")
    void reportPhotoGoodsVer(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("brandDetail_Events_Contents")
    void reportBrandDetailEventsContents(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("page_name") String page_name, @AnaParams("page_id") String page_id);

    /**
     * area is a free String and index an int, after the obj_id String.
     */
    @AnaEvent("button_click")
    @AnaType("deco_designer_mode")
    void clickDecoDesignerMode(@AnaParams("obj_id") String obj_id, @AnaParams("area") String area, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("aboutme_commentreply")
    void clickAboutMeCommentReply(@AnaParams("comment_id") String comment_id, @AnaParams("obj_id") String obj_id);

    /**
     * reportCorrelationType, further down, has the same event, five String keys and order. A
     * caller can use either, and both leave the type to the first argument.
     */
    @AnaEvent("correlation")
    void reportCorrelation(@AnaParams("type") String type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("mall_search_goods")
    void clickMallSearchGoods();

    /**
     * type comes before author_uid, the reverse of clickAuthorType. With two Strings, reversed
     * arguments still compile.
     */
    @AnaEvent("button_click")
    void clickTypeAuthor(@AnaParams("type") String type, @AnaParams("author_uid") String author_uid);

    @AnaEvent("brandDetail_Photo_Contents")
    void reportBrandDetailPhotoContents(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("page_name") String page_name, @AnaParams("page_id") String page_id);

    @AnaEvent("button_click")
    @AnaType("set_watermarking")
    void clickSetWatermarking(@AnaParams("result") String result);

    @AnaEvent("article_elevator")
    @AnaType("wakeup")
    void reportArticleElevatorWakeup(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("comment_box")
    void clickCommentBox();

    @AnaEvent("correlation")
    @AnaType("follow_idea_close")
    void reportFollowIdeaClose(@AnaParams("current_obj_id") String current_obj_id);

    @AnaEvent("button_click")
    @AnaType("mall_service_info")
    void clickMallServiceInfo();

    @AnaEvent("button_click")
    @AnaType("service_info_chat")
    void clickServiceInfoChat(@AnaParams("author_uid") String author_uid);

    @AnaEvent("correlation")
    @AnaType("theme_content")
    void reportThemeContent(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id);

    @AnaEvent("button_click")
    @AnaType("shipping_free")
    void clickShippingFree(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    /**
     * clickObjectWithType, further down, has the same keys, order and parameter types under
     * button_click.
     */
    @AnaEvent("button_click")
    void clickTypedObject(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * view_page takes an int page. The separate page_view event, just below, uses a fixed
     * mall_saleset type and String keys.
     */
    @AnaEvent("view_page")
    void reportViewPage(@AnaParams("page") int page, @AnaParams("type") String type);

    @AnaEvent("page_view")
    @AnaType("mall_saleset")
    void reportMallSalesetView(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from, @AnaParams("sup_type") String sup_type);

    @AnaEvent("button_click")
    @AnaType("my_photo")
    void clickMyPhoto(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("im_regular_reply")
    void clickImRegularReply();

    @AnaEvent("correlation")
    @AnaType("goods_suggest")
    void reportGoodsSuggest(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("pintuan_goods")
    void clickPintuanGoods(@AnaParams("obj_id") String obj_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("elevator")
    void clickElevator();

    @AnaEvent("button_click")
    @AnaType("cart_coupon_remind")
    void clickCartCouponRemind();

    /**
     * obj_type is an int here, unlike SuggestRelate, where every key is a String.
     */
    @AnaEvent("correlation")
    @AnaType("SearchSuggestRelate")
    void reportSearchSuggestRelate(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type);

    @AnaEvent("button_click")
    @AnaType("article_filter_area")
    void clickArticleFilterArea(@AnaParams("part") String part);

    @AnaEvent("button_click")
    @AnaType("goods_pintuan")
    void clickGoodsPintuan(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("tuku_goods_sale_more")
    void clickTukuGoodsSaleMore(@AnaParams("sale_id") String sale_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("badge")
    void clickBadge(@AnaParams("author_uid") String author_uid, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("user_detail_goods")
    void clickUserDetailGoodsEntry(@AnaParams("author_uid") String author_uid, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("search_icon")
    void clickSearchIcon(@AnaParams("tab") String tab);

    /**
     * Has the search_icon type like clickSearchIcon but no tab key. The declaration cannot carry
     * which tab the icon was on.
     */
    @AnaEvent("button_click")
    @AnaType("search_icon")
    void searchIconClick();

    /**
     * id is an int and sits last, after type and title Strings.
     */
    @AnaEvent("click_second_category")
    void clickSecondCategory(@AnaParams("type") String type, @AnaParams("title") String title, @AnaParams("id") int id);

    @AnaEvent("button_click")
    void clickBannerIndex(@AnaParams("type") String type, @AnaParams("banner_id") String banner_id, @AnaParams("index") String index);

    @AnaEvent("button_click")
    @AnaType("im_regular_reply_create")
    void clickImRegularReplyCreate();

    @AnaEvent("button_click")
    @AnaType("biz_cart_promotion")
    void clickBizCartPromotion(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * Overloaded with the four-argument reportSearchTukuKeyword below. Java picks the overload by
     * argument count, so three Strings land here and four reach the user_type version.
     */
    @AnaEvent("search_tuku")
    void reportSearchTukuKeyword(@AnaParams("page") String page, @AnaParams("keyword") String keyword, @AnaParams("from") String from);

    @AnaEvent("search_tuku")
    void reportSearchTukuKeyword(@AnaParams("page") String page, @AnaParams("keyword") String keyword, @AnaParams("from") String from, @AnaParams("user_type") String user_type);

    @AnaEvent("correlation")
    @AnaType("goods_similar")
    void reportGoodsSimilar(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("user_detail_ideabook_zhu")
    void clickUserDetailIdeabookZhu(@AnaParams("obj_id") String obj_id, @AnaParams("author_id") String author_id);

    @AnaEvent("correlation")
    @AnaType("theme_goods")
    void reportThemeGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id);

    @AnaEvent("open_app")
    void reportOpenAppObject(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id);

    /**
     * obj_from appears only in this declaration. It follows from, so both source keys are Strings
     * passed one after the other.
     */
    @AnaEvent("button_click")
    void clickObjectFromSource(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from, @AnaParams("obj_from") String obj_from);

    @AnaEvent("button_click")
    @AnaType("guide_detail")
    void clickGuideDetail(@AnaParams("part_name") String part_name, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index);

    @AnaEvent("button_click")
    void clickShopObject(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id, @AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("search_result_click")
    @AnaType("content_vert")
    void reportContentVertClick(@AnaParams("statSign") String statSign, @AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    /**
     * current_obj_type is an int here, while reportMallSuggestGoods uses the same event and type
     * with only obj_id and obj_type Strings.
     */
    @AnaEvent("correlation")
    @AnaType("mall_suggest_goods")
    void reportMallSuggestGoodsCurrent(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") int current_obj_type);

    @AnaEvent("link_click")
    @AnaType("search_link")
    void clickSearchLink(@AnaParams("text") String text);

    @AnaEvent("button_click")
    @AnaType("close_designer_bottom")
    void clickCloseDesignerBottom(@AnaParams("banner_id") String banner_id);

    @AnaEvent("button_click")
    void clickObjectFrom(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("goods_im")
    void clickGoodsIm(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("shipping_free_ac")
    void clickShippingFreeActivity(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    @AnaEvent("good_album_page")
    void reportGoodAlbumPage(@AnaParams("uid") String uid);

    /**
     * The key is the upper-case string ID, not the lower-case obj_id used elsewhere. The Java
     * parameter is named id, but only the annotation string sets the key.
     */
    @AnaEvent("biz_goods_unfav")
    void reportGoodsUnfav(@AnaParams("ID") String id, @AnaParams("act_from") String act_from, @AnaParams("is_albe") String is_albe);

    /**
     * The order is current_obj_id, obj_id, current_obj_type, unlike most correlation methods,
     * which group the current pair together. Passing arguments in the usual order would put the
     * type string under obj_id.
     */
    @AnaEvent("correlation")
    @AnaType("topic")
    void reportTopicCorrelation(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("answer_detail")
    void clickAnswerDetail(@AnaParams("question_id") String question_id, @AnaParams("answer_id") String answer_id);

    @AnaEvent("button_click")
    @AnaType("user_detail_goods_list")
    void clickUserDetailGoodsList(@AnaParams("author_uid") String author_uid);

    @AnaEvent("link_click")
    @AnaType("question")
    void clickQuestionLinkUrl(@AnaParams("obj_id") String obj_id, @AnaParams("text") String text, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("deco_theme")
    void clickDecoTheme(@AnaParams("obj_id") String obj_id);

    /**
     * current_obj_type is an int here, as in reportMallSuggestGoodsCurrent, while obj_type stays a
     * String.
     */
    @AnaEvent("correlation")
    @AnaType("mall_suggest_pic")
    void reportMallSuggestPic(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") int current_obj_type);

    @AnaEvent("correlation")
    @AnaType("system_suggest_designer")
    void reportSystemSuggestDesigner(@AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("editor_add_goods")
    void clickEditorAddGoods();

    /**
     * clickButton, clickButtonByType, clickTypeOnly, iconClick and oneClickEvent also take only a
     * type String under button_click. All six share that one key.
     */
    @AnaEvent("button_click")
    void clickButtonType(@AnaParams("type") String type);

    @AnaEvent("button_click")
    void clickObjectWithType(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * tagtogether here and tag_together in reportTagTogetherLink are different type strings. The
     * keys differ too: text and url here, keyword and link there.
     */
    @AnaEvent("link_click")
    @AnaType("tagtogether")
    void clickTagTogetherLink(@AnaParams("text") String text, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("order_im")
    void clickOrderIm(@AnaParams("shop_id") String shop_id, @AnaParams("order_id") String order_id);

    @AnaEvent("button_click")
    @AnaType("search_relate_tag")
    void clickSearchRelateTag(@AnaParams("tag") String tag, @AnaParams("keyword") String keyword, @AnaParams("request_id") String request_id);

    /**
     * reportMallGoodsSearchStat, further down, has the same event, type, seven keys and parameter
     * types. has_result and page are ints in both.
     */
    @AnaEvent("search_goods_stat")
    @AnaType("mall_goods")
    void reportMallGoodsSearch(@AnaParams("keyword") String keyword, @AnaParams("sort_mode") String sort_mode, @AnaParams("has_result") int has_result, @AnaParams("search_type") String search_type, @AnaParams("page") int page, @AnaParams("from") String from, @AnaParams("tab") String tab);

    @AnaEvent("button_click")
    @AnaType("my_deco_info")
    void clickMyDecoInfo();

    @AnaEvent("reg_process")
    @AnaType("reg_button")
    void reportRegButton();

    /**
     * sitem_id appears in no other declaration. obj_type comes before obj_id here.
     */
    @AnaEvent("button_click")
    @AnaType("sitem_other_link")
    void clickSitemOtherLink(@AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("sitem_id") String sitem_id);

    @AnaEvent("button_click")
    @AnaType("designer_team_edit")
    void clickDesignerTeamEdit();

    @AnaEvent("button_click")
    @AnaType("goods_photo_show")
    void clickGoodsPhotoShow(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    @AnaType("cart_saleset")
    void clickCartSaleset();

    @AnaEvent("button_click")
    @AnaType("order_furniture_set")
    void clickOrderFurnitureSetItem(@AnaParams("order_id") String order_id);

    @AnaEvent("button_click")
    void clickUrl(@AnaParams("type") String type, @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("badge_manage")
    void clickBadgeManage();

    @AnaEvent("button_click")
    @AnaType("my_coupon")
    void clickMyCoupon();

    @AnaEvent("reg_process")
    @AnaType("initialize_role")
    void reportRegInitRole();

    @AnaEvent("button_click")
    void clickShop(@AnaParams("type") String type, @AnaParams("shop_id") String shop_id);

    /**
     * Carries six Strings, author_uid through type, with the caller-supplied type last rather than
     * first as in other untyped correlation declarations.
     */
    @AnaEvent("correlation")
    void reportAuthorCorrelation(@AnaParams("author_uid") String author_uid, @AnaParams("author_type") String author_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("type") String type);

    @AnaEvent("brandDetail_Shop_Contents")
    void reportBrandDetailShopContents(@AnaParams("obj_id") String obj_id, @AnaParams("page_name") String page_name, @AnaParams("page_id") String page_id);

    /**
     * Overloaded with the one-argument clickCoupon further down; both use type coupon. A
     * two-argument call lands here, with obj_id first and goods_id second. A one-argument call
     * lands on the other, where the single String is goods_id.
     */
    @AnaEvent("button_click")
    @AnaType("coupon")
    void clickCoupon(@AnaParams("obj_id") String obj_id, @AnaParams("goods_id") String goods_id);

    @AnaEvent("correlation")
    @AnaType("tag_article")
    void reportTagArticle(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("ads_link")
    void clickAdsLink(@AnaParams("obj_id") String obj_id, @AnaParams("link") String link, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("category_goods_list")
    void clickCategoryGoodsList(@AnaParams("category_id") String category_id);

    @AnaEvent("button_click")
    void clickCategoryParams(@AnaParams("type") String type, @AnaParams("category_id") String category_id, @AnaParams("params") String params);

    @AnaEvent("button_click")
    @AnaType("biz_order_confirm")
    void clickBizOrderConfirm();

    @AnaEvent("reg_process")
    @AnaType("initialize_decoration_info")
    void reportRegInitDecorationInfo();

    @AnaEvent("save_draft")
    void reportSaveDraft();

    @AnaEvent("screen_shot")
    void reportScreenShotObject(@AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("clip_note_pic")
    void clickClipNotePic();

    @AnaEvent("to_user")
    @AnaType("mention")
    void reportMentionToUser(@AnaParams("author_id") String author_id);

    @AnaEvent("button_click")
    @AnaType("goods_coupon")
    void clickGoodsCoupon(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("correlation")
    @AnaType("mall_suggest_goods")
    void reportMallSuggestGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("button_click")
    void clickButtonByType(@AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("clear_search_history")
    void clickClearSearchHistory();

    /**
     * The fullest of the photo-typed search_result_click declarations: it carries result and
     * obj_id together, followed by an int index and result_type.
     */
    @AnaEvent("search_result_click")
    @AnaType("photo")
    void reportPhotoSearchResult(@AnaParams("admin_tag") String admin_tag, @AnaParams("tag") String tag, @AnaParams("result") String result, @AnaParams("obj_id") String obj_id, @AnaParams("index") int index, @AnaParams("result_type") String result_type);

    @AnaEvent("button_click")
    @AnaType("ads_link")
    void clickAdsLinkObject(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("link") String link, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("photograph")
    void clickPhotograph();

    /**
     * obj_id is an int here, while every other obj_id in the interface is a String. An id held as
     * text must be parsed before calling.
     */
    @AnaEvent("brandList_IconClk")
    void reportBrandListIconClick(@AnaParams("obj_id") int obj_id);

    /**
     * Carries only the caller-supplied type and the current object, with no related obj_id.
     */
    @AnaEvent("correlation")
    void reportCorrelationCurrent(@AnaParams("type") String type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    /**
     * banner_slide with the topic type takes the current object and a direction. The rotate type
     * takes index and scroll_id instead.
     */
    @AnaEvent("banner_slide")
    @AnaType("topic")
    void reportTopicBannerSlide(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("direction") String direction);

    @AnaEvent("button_click")
    @AnaType("my_blank_edit")
    void clickMyBlankEdit();

    @AnaEvent("button_click")
    @AnaType("score")
    void clickScore(@AnaParams("order_id") String order_id);

    @AnaEvent("correlation")
    @AnaType("goods_photo_more")
    void reportGoodsPhotoMore(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    @AnaType("filter_icon")
    void clickFilterIcon(@AnaParams("tab") String tab, @AnaParams("tag") String tag, @AnaParams("keyword") String keyword);

    @AnaEvent("button_click")
    @AnaType("follow_pass")
    void clickFollowPass();

    @AnaEvent("button_click")
    @AnaType("get_coupon")
    void clickGetCoupon(@AnaParams("shop_id") String shop_id);

    /**
     * Here index is an int and comes last. The rotate slide declarations take index as a String in
     * the middle position.
     */
    @AnaEvent("banner_click")
    @AnaType("rotate")
    void reportRotateBannerClick(@AnaParams("banner_id") String banner_id, @AnaParams("scroll_id") String scroll_id, @AnaParams("index") int index);

    @AnaEvent("button_click")
    @AnaType("add_hashtag")
    void clickAddHashtag(@AnaParams("from") String from);

    @AnaEvent("button_click")
    void clickTypeObjectFromSource(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("from") String from);

    @AnaEvent("link_click")
    void reportLinkClickUrl(@AnaParams("type") String type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("url") String url);

    @AnaEvent("button_click")
    void iconClick(@AnaParams("type") String type);

    @AnaEvent("button_click")
    void oneClickEvent(@AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("send_decoration_info")
    void sendDecorationInfo(@AnaParams("obj_id") String obj_id, @AnaParams("act_from") String act_from);

    /**
     * Identical in annotations and parameters to reportMallGoodsSearch. Only the method name
     * differs.
     */
    @AnaEvent("search_goods_stat")
    @AnaType("mall_goods")
    void reportMallGoodsSearchStat(@AnaParams("keyword") String keyword, @AnaParams("sort_mode") String sort_mode, @AnaParams("has_result") int has_result, @AnaParams("search_type") String search_type, @AnaParams("page") int page, @AnaParams("from") String from, @AnaParams("tab") String tab);

    @AnaEvent("link_click")
    @AnaType("search_link")
    void reportSearchLinkText(@AnaParams("text") String text);

    @AnaEvent("button_click")
    void clickTypeOnly(@AnaParams("type") String type);

    @AnaEvent("correlation")
    void reportPhotoGoodsVerCorrelation(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("correlation")
    @AnaType("follow_idea")
    void reportFollowIdeaCorrelation(@AnaParams("current_obj_id") String current_obj_id, @AnaParams("obj_id") String obj_id);

    @AnaEvent("button_click")
    @AnaType("consult")
    void clickConsult(@AnaParams("author_uid") String author_uid, @AnaParams("act_from") String act_from);

    @AnaEvent("button_click")
    @AnaType("emblem_manage")
    void clickEmblemManage();

    @AnaEvent("button_click")
    @AnaType("introduce_login")
    void introduceLoginClick();

    /**
     * stat_type appears here and in the banner and goods-click declarations near the end. In all
     * of them it is a String.
     */
    @AnaEvent("button_click")
    @AnaType("search_banner")
    void clickSearchBanner(@AnaParams("banner_id") String banner_id, @AnaParams("keyword") String keyword, @AnaParams("stat_type") String stat_type);

    @AnaEvent("button_click")
    void clickTypePart(@AnaParams("type") String type, @AnaParams("part_name") String part_name);

    @AnaEvent("banner_slide")
    @AnaType("rotate")
    void reportBannerSlideRotate(@AnaParams("direction") String direction, @AnaParams("index") String index, @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("link_click")
    @AnaType("tag_together")
    void reportTagTogetherLink(@AnaParams("keyword") String keyword, @AnaParams("link") String link);

    @AnaEvent("button_click")
    @AnaType("empty_guide")
    void trackEmptyGuideClick(@AnaParams("from") String from);

    /**
     * publish_failed and video_upload_fail each take only a type String. They are separate event
     * names, so a failure goes under whichever event the caller picks.
     */
    @AnaEvent("publish_failed")
    void trackPublishFailed(@AnaParams("type") String type);

    @AnaEvent("correlation")
    void reportCorrelationType(@AnaParams("type") String type, @AnaParams("current_obj_id") String current_obj_id, @AnaParams("current_obj_type") String current_obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("video_upload_fail")
    void videoUploadFail(@AnaParams("type") String type);

    /**
     * click_goods is a different event from goods_click, used by goodsClick at the end. The two
     * also carry different key sets.
     */
    @AnaEvent("click_goods")
    void clickGoods(@AnaParams("goods_id") String goods_id, @AnaParams("type") String type, @AnaParams("note_id") String note_id, @AnaParams("from") String from);

    @AnaEvent("click_comment_icon")
    void clickCommentIcon();

    @AnaEvent("click_video")
    void clickVideo(@AnaParams("note_id") String note_id);

    /**
     * technology appears only in this declaration. obj_type and index are ints, so this feed
     * dislike carries numeric codes where reportDislike takes String tags.
     */
    @AnaEvent("click_feed_dislike")
    void clickFeedDislike(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") int obj_type, @AnaParams("technology") String technology, @AnaParams("index") int index);

    @AnaEvent("click_search_result")
    void clickSearchResult(@AnaParams("stat_info") String stat_info, @AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id);

    @AnaEvent("track_tag_goods_click")
    void trackTagGoodsClick(@AnaParams("tag_id") String tag_id, @AnaParams("obj_type") String obj_type, @AnaParams("goods_id") String goods_id, @AnaParams("goods_type") String goods_type);

    /**
     * report_biz_goods_unfav is a distinct event name from biz_goods_unfav, used by
     * reportGoodsUnfav. This one uses obj_id and action rather than ID and act_from.
     */
    @AnaEvent("report_biz_goods_unfav")
    void reportBizGoodsUnfav(@AnaParams("obj_id") String obj_id, @AnaParams("action") String action, @AnaParams("obj_type") String obj_type);

    @AnaEvent("report_mall_suggest_goods_pair")
    void reportMallSuggestGoodsPair(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("report_theme_goods_correlation")
    void reportThemeGoodsCorrelation(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("theme_id") String theme_id);

    @AnaEvent("click_goods_list")
    void clickGoodsList(@AnaParams("from") String from, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("download_pic")
    void downloadPic(@AnaParams("obj_type") String obj_type, @AnaParams("obj_id") String obj_id, @AnaParams("pic_id") String pic_id);

    @AnaEvent("view_original_pic")
    void viewOriginalPic(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("download_photo")
    void downloadPhoto(@AnaParams("from") String from, @AnaParams("obj_id") String obj_id, @AnaParams("pic_id") String pic_id);

    /**
     * position is an int and comes last. clickRelatedPhoto also uses the position key as an int.
     */
    @AnaEvent("designer_banner_click")
    void designerBannerClick(@AnaParams("banner_id") String banner_id, @AnaParams("from") String from, @AnaParams("position") int position);

    /**
     * Overloaded with the two-argument clickBanner below. Three Strings select this version with
     * index in the middle; two Strings select the other, whose second String is stat_type.
     */
    @AnaEvent("click_banner")
    void clickBanner(@AnaParams("banner_id") String banner_id, @AnaParams("index") String index, @AnaParams("stat_type") String stat_type);

    @AnaEvent("click_recommend_designer")
    void clickRecommendDesigner(@AnaParams("uid") String uid);

    /**
     * The key is statSign in camel case, after uid and from.
     */
    @AnaEvent("click_user")
    void clickUser(@AnaParams("uid") String uid, @AnaParams("from") String from, @AnaParams("statSign") String statSign);
    @AnaEvent("click_order_evaluate")
    void clickOrderEvaluate(@AnaParams("order_no") String order_no);

    @AnaEvent("click_replace_goods")
    void clickReplaceGoods();

    @AnaEvent("click_buy_meal")
    void clickBuyMeal();

    @AnaEvent("click_set_meal_rule")
    void clickSetMealRule();

    @AnaEvent("coupon_tab_click")
    void couponTabClick(@AnaParams("tip") String tip);

    /**
     * statBannerClick, further down, has the same event, keys and parameter order, under a
     * different method name.
     */
    @AnaEvent("click_banner")
    void clickBanner(@AnaParams("banner_id") String banner_id, @AnaParams("stat_type") String stat_type);

    /**
     * status is a String, so the caller chooses how the switch state is written.
     */
    @AnaEvent("track_push_switch")
    void trackPushSwitch(@AnaParams("type") String type, @AnaParams("status") String status);

    /**
     * From here to clickBuy, each button_click declaration takes goods_id and from in that order;
     * only the type string varies. A new element on the same screen fits this pattern with a new
     * type string.
     */
    @AnaEvent("button_click")
    @AnaType("choose_spec")
    void clickChooseSpec(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("activity_list")
    void clickActivityList(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("spec_params")
    void clickSpecParams(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("share_photo")
    void clickSharePhoto(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("more_photos")
    void clickMorePhotos(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("shop_card")
    void clickShopCard(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("more_shops")
    void clickMoreShops(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("bottom_shop")
    void clickBottomShop(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("buy")
    void clickBuy(@AnaParams("goods_id") String goods_id, @AnaParams("from") String from);

    /**
     * shop_activities and activity_detail, just below, take goods_id and shop_id rather than
     * goods_id and from.
     */
    @AnaEvent("button_click")
    @AnaType("shop_activities")
    void clickShopActivities(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    @AnaType("activity_detail")
    void clickActivityDetail(@AnaParams("goods_id") String goods_id, @AnaParams("shop_id") String shop_id);

    @AnaEvent("button_click")
    @AnaType("customer_service")
    void clickCustomerService(@AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    /**
     * Five parameters with an int position last. The four Strings before it must follow obj_id,
     * obj_type, goods_id, from.
     */
    @AnaEvent("button_click")
    @AnaType("related_photo")
    void clickRelatedPhoto(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("goods_id") String goods_id, @AnaParams("from") String from, @AnaParams("position") int position);

    @AnaEvent("button_click")
    @AnaType("detail_tab")
    void clickDetailTab(@AnaParams("tab") String tab);

    /**
     * The one-argument overload of clickCoupon. Its sole String is goods_id, so a call with one
     * String never reaches the obj_id version.
     */
    @AnaEvent("button_click")
    @AnaType("coupon")
    void clickCoupon(@AnaParams("goods_id") String goods_id);

    @AnaEvent("button_click")
    @AnaType("team_tips")
    void clickTeamTips(@AnaParams("goods_id") String goods_id);

    @AnaEvent("button_click")
    @AnaType("back_top")
    void clickBackTop();

    @AnaEvent("button_click")
    @AnaType("home")
    void clickHome();

    @AnaEvent("button_click")
    @AnaType("choose_coupon")
    void trackChooseCoupon();

    @AnaEvent("button_click")
    @AnaType("spu_image")
    void clickSpuImage(@AnaParams("goods_id") String goods_id);

    /**
     * receive_coupon and use_coupon are event names rather than types under button_click, and both
     * key the coupon by coupon_id.
     */
    @AnaEvent("receive_coupon")
    void receiveCoupon(@AnaParams("coupon_id") String coupon_id, @AnaParams("goods_id") String goods_id);

    @AnaEvent("use_coupon")
    void useCoupon(@AnaParams("coupon_id") String coupon_id, @AnaParams("shop_id") String shop_id, @AnaParams("from") String from);

    /**
     * click is the bare event name. Its key set (obj_id, obj_type, keyword, from) matches
     * clickSpecial and clickLargeSpecial, which use their own event names.
     */
    @AnaEvent("click")
    void reportClick(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("keyword") String keyword, @AnaParams("from") String from);

    @AnaEvent("button_click")
    @AnaType("service")
    void statServiceClick();

    @AnaEvent("click_banner")
    void statBannerClick(@AnaParams("banner_id") String banner_id, @AnaParams("stat_type") String stat_type);

    /**
     * post_from and from are two distinct keys, both Strings after meal_id.
     */
    @AnaEvent("button_click")
    @AnaType("set_meal")
    void clickSetMeal(@AnaParams("meal_id") String meal_id, @AnaParams("post_from") String post_from, @AnaParams("from") String from);

    @AnaEvent("click_goods_item")
    void clickGoodsItem(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("click_settle")
    void clickSettle();

    @AnaEvent("click_coupon_price")
    void clickCouponPrice();

    @AnaEvent("click_checkbox")
    void clickCheckbox();

    @AnaEvent("click_shop_activity")
    void clickShopActivity(@AnaParams("shop_id") String shop_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("click_meal_tip")
    void clickMealTip();

    @AnaEvent("click_mall_goods")
    void clickMallGoods(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    @AnaEvent("click_order_address")
    void clickOrderAddress(@AnaParams("order_no") String order_no);

    /**
     * clickSpecial and clickLargeSpecial take the same four keys in the same order and differ only
     * in event name.
     */
    @AnaEvent("click_special")
    void clickSpecial(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("keyword") String keyword, @AnaParams("from") String from);

    @AnaEvent("click_large_special")
    void clickLargeSpecial(@AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type, @AnaParams("keyword") String keyword, @AnaParams("from") String from);

    // ---- the mall page (ui/trade/mall/mallDetail) ----
    @AnaEvent("button_click")
    @AnaType("mall_choice_tab")
    void choiceTabClick(@AnaParams("title") String title);

    /**
     * Takes the type as its last argument, after page and act_from, unlike most untyped
     * button_click declarations, which take type first.
     */
    @AnaEvent("button_click")
    void operationClick(@AnaParams("page") String page, @AnaParams("act_from") String act_from, @AnaParams("type") String type);

    /**
     * index is an int and comes first, ahead of three Strings.
     */
    @AnaEvent("banner_click")
    @AnaType("mall_activity")
    void mallActivityClick(@AnaParams("index") int index, @AnaParams("title") String title, @AnaParams("banner_id") String banner_id, @AnaParams("stat_type") String stat_type);

    @AnaEvent("banner_click")
    @AnaType("mall_page_activity")
    void mallPageActivityClick(@AnaParams("banner_id") String banner_id, @AnaParams("stat_type") String stat_type);

    /**
     * goods_click takes stat_type first, then obj_id and obj_type.
     */
    @AnaEvent("goods_click")
    void goodsClick(@AnaParams("stat_type") String stat_type, @AnaParams("obj_id") String obj_id, @AnaParams("obj_type") String obj_type);

    /**
     * click_type also appears in reportBannerClickClick. Here it follows obj_id and stat_type
     * under the fixed goods_list_module type.
     */
    @AnaEvent("button_click")
    @AnaType("goods_list_module")
    void clickGoodsListModule(@AnaParams("obj_id") String obj_id, @AnaParams("stat_type") String stat_type, @AnaParams("click_type") String click_type);
}
