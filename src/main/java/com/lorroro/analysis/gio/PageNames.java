/*
 * Collects page-name strings, for example for the pageName argument of GioApiKt.funcClick, which
 * GioInvocationHandler copies unchanged into the event's JSON and parameter map. Values mix
 * camelCase, snake_case and leading capitals, so a constant's name does not predict its exact
 * string. Each field is a compile-time constant, so Java copies its literal into every caller; a
 * changed value reaches only callers that are recompiled.
 */
package com.lorroro.analysis.gio;

import org.jetbrains.annotations.NotNull;

public final class PageNames {
    /**
     * The JetBrains NotNull marks are hints for static analysis only and add no runtime check;
     * this value's ampersand is stored as an ordinary character.
     */
    @NotNull
    public static final String ABOUT_FOLLOW = "about&follow";
    @NotNull
    public static final String ALL_FAVORITE_PAGE = "all_favorite_page";
    /**
     * Lower case with a _visit suffix, so it never equals ARTICLE_LIST.
     */
    @NotNull
    public static final String ARTICLELIST_VISIT = "articlelist_visit";
    @NotNull
    public static final String ARTICLE_DETAIL = "articleDetail";
    @NotNull
    public static final String ARTICLE_LIST = "articleList";
    /**
     * Differs from ARTICLE_LIST only by its capital first letter; String.equals and switch are
     * case-sensitive, so the two are different page names.
     */
    @NotNull
    public static final String ARTICLE_LIST_ALT = "ArticleList";
    @NotNull
    public static final String BLANK_DETAIL = "blankDetail";
    @NotNull
    public static final String BLANK_PUBLISHER = "blankPublisher";
    @NotNull
    public static final String BRAND_DETAIL = "BrandDetail";
    /**
     * Lower-case twin of BRAND_DETAIL, which starts with a capital.
     */
    @NotNull
    public static final String BRAND_DETAIL_ALT = "brandDetail";
    @NotNull
    public static final String BRAND_LIST = "brandList";
    /**
     * Capitalised, unlike BRAND_LIST.
     */
    @NotNull
    public static final String BRAND_ZONE = "BrandZone";
    @NotNull
    public static final String BROWSING_HISTORY = "browsingHistory";
    @NotNull
    public static final String CASE_PAGE = "case_page";
    @NotNull
    public static final String CIRCLE_DETAIL = "circleDetail";
    @NotNull
    public static final String COLLECTION = "Collection";
    /**
     * Runs "collectiondetail" together in lower case, unlike the "collectionDetail" of
     * COLLECTION_DETAIL.
     */
    @NotNull
    public static final String COLLECTIONDETAIL_SINGLE_CREATOR = "collectiondetail_single_creator";
    /**
     * Holds exactly the same string as COLLECTION, so the two constants compare equal.
     */
    @NotNull
    public static final String COLLECTION_ALT = "Collection";
    @NotNull
    public static final String COLLECTION_DETAIL = "collectionDetail";
    /**
     * Snake case with a plural, so it differs from COLLECTION_DETAIL.
     */
    @NotNull
    public static final String COLLECTION_DETAILS = "collection_details";
    @NotNull
    public static final String COLLECTION_EDIT = "collection_edit";
    @NotNull
    public static final String COLLECTION_LIST = "collection_list";
    /**
     * All lower case, so it differs from COLLECTION's "Collection".
     */
    @NotNull
    public static final String COLLECTION_PAGE = "collection";
    @NotNull
    public static final String COMBO_DETAIL = "comboDetail";
    @NotNull
    public static final String COMMENT = "comment";
    /**
     * Capitalised like BRAND_DETAIL, while the neighbouring detail pages start lower case.
     */
    @NotNull
    public static final String COMMODITY_DETAIL = "CommodityDetail";
    @NotNull
    public static final String COURSE_DETAIL = "courseDetail";
    @NotNull
    public static final String COURSE_LIST = "courseList";
    @NotNull
    public static final String CREATOR_CENTER = "creator_center";
    /**
     * Snake case with "budgetcalculator" run together, while DECORATION_RECORD and
     * DECORATION_STATUS use camelCase.
     */
    @NotNull
    public static final String DECORATION_BUDGETCALCULATOR_DETAIL = "decoration_budgetcalculator_detail";
    @NotNull
    public static final String DECORATION_EFFECT_DETAIL_PAGE = "decoration_effect_detail_page";
    @NotNull
    public static final String DECORATION_HOMEPAGE = "decoration_homepage";
    @NotNull
    public static final String DECORATION_LIST = "decoration_list";
    @NotNull
    public static final String DECORATION_MEAL_DETAIL_PAGE = "decoration_meal_detail_page";
    @NotNull
    public static final String DECORATION_RECORD = "decorationRecord";
    @NotNull
    public static final String DECORATION_STATUS = "decorationStatus";
    /**
     * The DECO_ constants use the shorter "deco" prefix in camelCase, not "decoration".
     */
    @NotNull
    public static final String DECO_DIARY = "decoDiary";
    @NotNull
    public static final String DECO_TASK_DETAIL = "decoTaskDetail";
    @NotNull
    public static final String DECO_TASK_LIST = "decoTaskList";
    @NotNull
    public static final String DECO_THEME_DETAIL = "decoThemeDetail";
    @NotNull
    public static final String DECO_THEME_SELECT = "decoThemeSelect";
    @NotNull
    public static final String DESIGNER_COMPANY_LIST = "designerCompanyList";
    @NotNull
    public static final String DESIGNER_CONTENT_PAGE = "designer_content_page";
    /**
     * Capitalised, as is DESIGNER_LIST, while DESIGNER_COMPANY_LIST starts lower case.
     */
    @NotNull
    public static final String DESIGNER_IM = "DesignerIM";
    @NotNull
    public static final String DESIGNER_LIST = "DesignerList";
    @NotNull
    public static final String DEVISE = "devise";
    @NotNull
    public static final String DIARY_SQUARE = "diary_square";
    @NotNull
    public static final String DRAFT_BOX = "draftBox";
    @NotNull
    public static final String EFFECT_DETAIL = "effectDetail";
    @NotNull
    public static final String EVALUATION_DETAIL = "evaluationDetail";
    @NotNull
    public static final String EVALUATION_LIST = "evaluationList";
    @NotNull
    public static final String EXPERIENCE_LIST = "experienceList";
    @NotNull
    public static final String FEED = "feed";
    @NotNull
    public static final String FEEDBACK = "feedback";
    /**
     * Capitalised twin of FEED; FEED_VISIT below is a third, distinct string.
     */
    @NotNull
    public static final String FEED_ALT = "Feed";
    @NotNull
    public static final String FEED_VISIT = "feed_visit";
    @NotNull
    public static final String FIND_DESIGN_LIST = "findDesignList";
    @NotNull
    public static final String FOLLOWING_TOPIC = "followingTopic";
    /**
     * Runs "goodstab" together, unlike GOODS_TAB's "goodsTab".
     */
    @NotNull
    public static final String GOODSTAB_VISIT = "goodstab_visit";
    @NotNull
    public static final String GOODS_ACTIVITY_DETAIL = "goodsActivityDetail";
    @NotNull
    public static final String GOODS_ALL_CATEGORY = "goodsAllCategory";
    /**
     * Capitalised, unlike the other goods pages.
     */
    @NotNull
    public static final String GOODS_CATEGORY_LIST = "GoodsCategoryList";
    @NotNull
    public static final String GOODS_TAB = "goodsTab";
    /**
     * Uses the singular "good".
     */
    @NotNull
    public static final String GOOD_ALBUM_PAGE = "good_album_page";
    @NotNull
    public static final String GUIDE_DETAIL = "guideDetail";
    /**
     * Capitalised, unlike GUIDE_DETAIL.
     */
    @NotNull
    public static final String GUIDE_LIST = "GuideList";
    @NotNull
    public static final String HAPPENING = "happening";
    @NotNull
    public static final String HELP = "help";
    @NotNull
    public static final String HOME_PAGE = "home_page";
    @NotNull
    public static final String HOME_TAB3_PAGE = "home_tab3_page";
    /**
     * The housePublisher pages share one camelCase prefix and differ only in the capitalised
     * suffix.
     */
    @NotNull
    public static final String HOUSE_PUBLISHER_AREA = "housePublisherArea";
    @NotNull
    public static final String HOUSE_PUBLISHER_COST = "housePublisherCost";
    @NotNull
    public static final String HOUSE_PUBLISHER_COVER = "housePublisherCover";
    @NotNull
    public static final String HOUSE_PUBLISHER_DESIGN = "housePublisherDesign";
    @NotNull
    public static final String HOUSE_PUBLISHER_LAYOUT = "housePublisherLayout";
    @NotNull
    public static final String HOUSE_PUBLISHER_POSITION = "housePublisherPosition";
    @NotNull
    public static final String HOUSE_PUBLISHER_QA = "housePublisherQA";
    @NotNull
    public static final String HOUSE_PUBLISHER_ROOM = "housePublisherRoom";
    @NotNull
    public static final String IMAGE_SEARCH = "imageSearch";
    @NotNull
    public static final String JZTOOLS_HOMEPAGE = "jztools_homepage";
    /**
     * Contains an ampersand, like ABOUT_FOLLOW.
     */
    @NotNull
    public static final String LIKE_FAV = "like&fav";
    @NotNull
    public static final String LIVE_DETAIL = "liveDetail";
    @NotNull
    public static final String LIVE_LOOK_BACK = "liveLookBack";
    /**
     * One lower-case word with no separator.
     */
    @NotNull
    public static final String LOCALSTORE = "localstore";
    /**
     * Capitalised, like COMMODITY_DETAIL.
     */
    @NotNull
    public static final String MALL_SUGGEST = "MallSuggest";
    @NotNull
    public static final String MESSAGE = "message";
    @NotNull
    public static final String MESSAGE_VISIT = "message_visit";
    /**
     * MYCREDIT and MYHOME run the words together in lower case, while the MY_ constants below use
     * camelCase such as "myAnswerList".
     */
    @NotNull
    public static final String MYCREDIT = "mycredit";
    @NotNull
    public static final String MYHOME = "myhome";
    @NotNull
    public static final String MY_ANSWER_LIST = "myAnswerList";
    @NotNull
    public static final String MY_ARTICLE_LIST = "myArticleList";
    @NotNull
    public static final String MY_BLANK_LIST = "myBlankList";
    @NotNull
    public static final String MY_COLLECTION_LIST = "myCollectionList";
    @NotNull
    public static final String MY_DECORATION_INFO = "myDecorationInfo";
    @NotNull
    public static final String MY_PHOTO_LIST = "myPhotoList";
    @NotNull
    public static final String NEW_TOPIC_SQUARE = "new_topic_square";
    /**
     * Contains "tab5" but is its own string, not TAB5.
     */
    @NotNull
    public static final String NORMAL_USER_TAB5 = "normal_user_tab5";
    @NotNull
    public static final String NOTE_RECOMMEND_CARD = "note_recommend_card";
    @NotNull
    public static final String OB_LABEL_PAGE = "ob_label_page";
    @NotNull
    public static final String OB_RECOMMEND_PAGE = "ob_recommend_page";
    @NotNull
    public static final String PAGE_DESIGNER_HOMEPAGE_SERVICE_DETAIL = "page_designer_homepage_service_detail";
    /**
     * Pairs with PAGE_FORM_OLD; the two differ only in the last word.
     */
    @NotNull
    public static final String PAGE_FORM_NEW = "page_form_new";
    @NotNull
    public static final String PAGE_FORM_OLD = "page_form_old";
    /**
     * Runs "photolist" together, unlike PHOTO_LIST's "photoList".
     */
    @NotNull
    public static final String PHOTOLIST_VISIT = "photolist_visit";
    @NotNull
    public static final String PHOTO_DETAIL = "photoDetail";
    /**
     * Capitalised, unlike the other photo pages.
     */
    @NotNull
    public static final String PHOTO_LIBRARY = "PhotoLibrary";
    @NotNull
    public static final String PHOTO_LIST = "photoList";
    @NotNull
    public static final String PHOTO_TAG = "photoTag";
    @NotNull
    public static final String PIC_DETAIL = "picDetail";
    @NotNull
    public static final String PIC_PUBLISHER_EDIT = "picPublisherEdit";
    @NotNull
    public static final String PIC_PUBLISHER_GOODS = "picPublisherGoods";
    /**
     * Holds exactly the same string as PIC_PUBLISHER_GOODS, so the two compare equal.
     */
    @NotNull
    public static final String PIC_PUBLISHER_GOODS_ALT = "picPublisherGoods";
    @NotNull
    public static final String PIC_PUBLISHER_SELECT = "picPublisherSelect";
    @NotNull
    public static final String PIC_PUBLISHER_TEXT = "picPublisherText";
    /**
     * Capitalises its first and last words around underscores, a form no other constant here uses.
     */
    @NotNull
    public static final String PUBLISHER_ADD_TAG = "Publisher_Add_tag";
    @NotNull
    public static final String PUBLISH_VIEW = "publishView";
    @NotNull
    public static final String RECOMMEND = "recommend";
    /**
     * Capitalised twin of RECOMMEND.
     */
    @NotNull
    public static final String RECOMMEND_ALT = "Recommend";
    /**
     * Keeps "feed" in lower case after "Goods".
     */
    @NotNull
    public static final String RECOMMEND_GOODS_FEED = "recommendGoodsfeed";
    @NotNull
    public static final String RECOMMEND_VISIT = "recommend_visit";
    /**
     * The register pages share the camelCase prefix "register".
     */
    @NotNull
    public static final String REGISTER_COMEBACK = "registerComeback";
    @NotNull
    public static final String REGISTER_FORGET_PASSWORD = "registerForgetPassword";
    @NotNull
    public static final String REGISTER_HOMEPAGE = "registerHomepage";
    @NotNull
    public static final String REGISTER_PROBLEM = "registerProblem";
    @NotNull
    public static final String REGISTER_RESET_PASSWORD = "registerResetPassword";
    @NotNull
    public static final String REGISTER_SET_PASSWORD = "registerSetPassword";
    @NotNull
    public static final String REGISTER_SET_PHONE = "registerSetPhone";
    @NotNull
    public static final String SEARCH_MID = "searchMid";
    /**
     * Capitalised, while each searchResult page below starts lower case.
     */
    @NotNull
    public static final String SEARCH_RESULT = "SearchResult";
    @NotNull
    public static final String SEARCH_RESULT_ARTICLE = "searchResultArticle";
    @NotNull
    public static final String SEARCH_RESULT_CONTENTS = "searchResultContents";
    @NotNull
    public static final String SEARCH_RESULT_GOODS = "searchResultGoods";
    @NotNull
    public static final String SEARCH_RESULT_PHOTO = "searchResultPhoto";
    /**
     * Capitalised twin of SEARCH_RESULT_PHOTO.
     */
    @NotNull
    public static final String SEARCH_RESULT_PHOTO_ALT = "SearchResultPhoto";
    @NotNull
    public static final String SEARCH_RESULT_TOPIC = "searchResultTopic";
    @NotNull
    public static final String SEARCH_RESULT_USER = "searchResultUser";
    /**
     * Capitalised twin of SEARCH_RESULT_USER.
     */
    @NotNull
    public static final String SEARCH_RESULT_USER_ALT = "SearchResultUser";
    @NotNull
    public static final String SEARCH_SUG = "searchSug";
    @NotNull
    public static final String SPECIAL = "special";
    /**
     * Capitalised, unlike SPECIAL.
     */
    @NotNull
    public static final String SPECIAL_ITEM = "SpecialItem";
    @NotNull
    public static final String STORE_CONSULTATION_PAGE = "store_consultation_page";
    @NotNull
    public static final String STORE_HOMEPAGE = "store_homepage";
    /**
     * Holds exactly the same string as STORE_HOMEPAGE, so the two compare equal.
     */
    @NotNull
    public static final String STORE_HOMEPAGE_ALT = "store_homepage";
    @NotNull
    public static final String STORE_NEWS = "storeNews";
    @NotNull
    public static final String TAB5 = "tab5";
    /**
     * Adds a _visit suffix to TAB5, so the two differ.
     */
    @NotNull
    public static final String TAB5_VISIT = "tab5_visit";
    @NotNull
    public static final String TODAY = "today";
    @NotNull
    public static final String TODAY_VERT = "todayVert";
    @NotNull
    public static final String TOPIC_DETAIL = "TopicDetail";
    /**
     * Lower-case twin of TOPIC_DETAIL.
     */
    @NotNull
    public static final String TOPIC_DETAIL_ALT = "topicDetail";
    @NotNull
    public static final String USER_ANSWER_LIST = "userAnswerList";
    @NotNull
    public static final String USER_ARTICLE_LIST = "userArticleList";
    @NotNull
    public static final String USER_BLANK_LIST = "userBlankList";
    @NotNull
    public static final String USER_CONTENT_PAGE = "user_content_page";
    @NotNull
    public static final String USER_DETAIL = "userDetail";
    @NotNull
    public static final String USER_PHOTO_LIST = "userPhotoList";
    @NotNull
    public static final String VIDEO_DETAIL = "videoDetail";
    /**
     * The video publisher pages mirror the edit, select and text pages of the pic publisher group,
     * which also has a goods page.
     */
    @NotNull
    public static final String VIDEO_PUBLISHER_EDIT = "videoPublisherEdit";
    @NotNull
    public static final String VIDEO_PUBLISHER_SELECT = "videoPublisherSelect";
    @NotNull
    public static final String VIDEO_PUBLISHER_TEXT = "videoPublisherText";
    @NotNull
    public static final String WIKI_CORRECT = "wikiCorrect";
    @NotNull
    public static final String WIKI_DETAIL = "wikiDetail";
    /**
     * Snake case, while WIKI_CORRECT and WIKI_DETAIL use camelCase.
     */
    @NotNull
    public static final String WIKI_PAGE = "wiki_page";
}
