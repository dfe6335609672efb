/*
 * Collects route paths as public string constants, plus a helper that drops a slash from a path.
 * Most values take the form "/group/name", where the first segment is shared by related routes
 * such as the /wiki, /user and /settings families; DECORATION_TASK_INVITE_DEEPLINK is instead a
 * full link with a scheme and query. Java string comparison is exact and case-sensitive, so what a
 * constant equals depends on its value's spelling and letter case, not on the constant's name.
 */
package com.lorroro.m.router;

/**
 * Holds only static members, so callers read the values and call stripLeadingSlash without
 * creating an instance.
 */
public class RouterPaths {

    /*-------------------------------------------------*/
    /*-------------------实现路由模块-------------------*/
    /*-------------------------------------------------*/

    // 杂项模块
    public static final String PAGE_GOBACK = "/page/goback";

    // 微信小程序打开
    public static final String OPEN_WECHAT_MINIPROGRAM = "/open/wechat_miniprogram";

    // 打开指定页面
    public static final String OPEN_APP = "/open/app";

    // 系统通知
    public static final String SYSTEM_PUSH_NOTIFICATION = "/system/push_notification";

    // 打开对话框
    public static final String OPEN_DIALOG = "/open/dialog";

    /*-------------------------------------------------*/
    /*-------------------业务路由模块-------------------*/
    /*-------------------------------------------------*/
    // WEB
    public static final String WEBVIEW_NORMALSCREEN = "/webview/normalscreen";
    /**
     * Differs from WEBVIEW_NORMALSCREEN only by the "_android" suffix, so the two values never
     * compare equal and a check against one will not match the other.
     */
    public static final String WEBVIEW_NORMALSCREEN_ANDROID = "/webview/normalscreen_android";

    // 全屏打开页面
    public static final String WEBVIEW_FULLSCREEN = "/webview/fullscreen";

    // 引导页结束
    public static final String WEBVIEW_ONBOARDING = "/webview/onboarding";

    /**
     * Shares the /person first segment with PERSON_COLLECT_WIKI_LIST and PERSON_IDEABOOK, which
     * are spread further down the class.
     */
    public static final String PERSON_HOUSE_INFO = "/person/house_info";

    // 首页模块
    public static final String MYHOME_INDEX = "/myhome/index"; //首页
    /**
     * Its first segment is "home_tag", not "myhome", so it does not fall under the /myhome values
     * such as MYHOME_INDEX.
     */
    public static final String HOME_TAG_INDEX = "/home_tag/index"; // 首页标签形象页

    //knowledge模块
    public static final String WIKI_DETAIL = "/wiki/detail";

    /**
     * The segment is spelled "aritcle" here and in ARITCLE_SEARCH, ARITCLE_INDEX and
     * ARITCLE_DRAFT, while ARTICLE_NEW and ARTICLE_PUBLISH use "article"; as text these are two
     * unrelated prefixes, so a test for "/article/" matches none of the ARITCLE values.
     */
    public static final String ARITCLE_DETAIL = "/aritcle/detail";

    public static final String TOPIC_DETAIL = "/topic/detail";    //--专题详情

    /**
     * TOPIC_DETAIL, TOPIC_INDEX and TOPIC_SEARCH share the /topic prefix; for example
     * stripLeadingSlash(TOPIC_INDEX) yields "topic/index".
     */
    public static final String TOPIC_INDEX = "/topic/index";

    public static final String TOPIC_SEARCH = "/topic/search";

    public static final String SPECIALITEM_INDEX = "/specialitem/index";

    public static final String SPECIALITEM_DETAIL = "/specialitem/detail";

    /**
     * This value sits under /note, whereas NOTE_NEW holds "/blank/new" next to BLANK_DETAIL, so
     * the two note constants do not share a first segment.
     */
    public static final String NOTE_DETAIL = "/note/detail";

    public static final String ARITCLE_SEARCH = "/aritcle/search";

    public static final String ARITCLE_INDEX = "/aritcle/index";

    public static final String COMMENT_DETAIL = "/comment/detail";

    //首页
    public static final String WIKI_INDEX = "/wiki/index";

    public static final String GUIDE_DETAIL = "/guide/detail";

    // wiki list
    public static final String SUPPLY_HOT_WIKI_LIST = "/supply/hot_wiki_list";

    // 首页
    public static final String WIKI_EXPLORE = "/wiki/explore";

    // 搜索建议
    public static final String SEARCH_SUGGEST = "/search/suggest"; //--搜索建议

    public static final String SEARCH_TAG = "/search/tag"; //--标签搜索

    public static final String WIKI_BLIND_BOX = "/wiki/blind_box"; //--分类装修风格榜单

    public static final String WIKI_CATEGORIES_DETAIL = "/wiki/categories_detail"; //--分类类目详情

    public static final String WIKI_CATEGORIES_LIST = "/wiki/categories_list"; //--分类类目查询

    /**
     * The first segment is "wiki_list", separate from "wiki": a startsWith("/wiki/") test does not
     * match "/wiki_list/detail", but a bare startsWith("/wiki") does.
     */
    public static final String WIKI_LIST_DETAIL = "/wiki_list/detail"; //--通过id查询清单

    public static final String WIKI_LIST_EDIT_INFO = "/wiki_list/edit_info";//--新建编辑清单

    public static final String WIKI_LIST_EDIT_ITEMS = "/wiki_list/edit_items"; //--编辑清单

    /**
     * This value has three segments; stripLeadingSlash removes only the first slash, giving
     * "person/collect/wiki_list".
     */
    public static final String PERSON_COLLECT_WIKI_LIST = "/person/collect/wiki_list";//--个人清单查询

    // 发晒单页
    public final static String EDITOR_CREATE = "/editor/create";
    // 晒单搜索页
    public final static String EDITOR_SEARCH_TAGS = "/editor/search_tags";
    // 装修笔记发布
    public final static String DECORATE_DIARY_EDIT = "/decorate_diary/edit";
    // 装修笔记到达
    public static final String DECORATE_DIARY_DETAIL = "/decorate_diary/detail";
    // 装修笔记列表页
    public static final String DECORATE_DIARY_INDEX = "/decorate_diary/index";
    /**
     * Uses the first segment "diary_square", unlike the "decorate_diary" values around it, so it
     * is outside that group.
     */
    public static final String DIARY_SQUARE_INDEX = "/diary_square/index";
    // 发文发笔记
    public final static String ARTICLE_NEW = "/article/new";
    // 发布文章
    public static final String ARTICLE_PUBLISH = "/article/publish";
    // 发笔记
    public final static String NOTE_NEW = "/blank/new";
    // 经验
    public static final String EXPERIENCE_INDEX = "/experience/index";
    public final static String EVALUATE_LIST = "/evaluate/list";
    // 打开评论
    public final static String EVALUATE_DETAIL = "/evaluate/detail";
    // 打开编辑
    public final static String EVALUATE_EDIT = "/evaluate/edit";
    // 空白文章页
    public final static String BLANK_DETAIL = "/blank/detail";

    //发现模块
    // 门店信息页面
    public static final String STORE_DETAIL = "/store/detail";

    // 门店作品页面
    public static final String STORE_CASELIST = "/store/caseList";

    // 门店心得页面
    public static final String STORE_CONTENTLIST = "/store/contentList";

    // 门店问商家管理页面
    public static final String STORE_ASK_MERCHANT_LIST = "/store/ask_merchant_list";

    /**
     * The /store values here use underscores, but STORE_CASELIST and STORE_CONTENTLIST use
     * camelCase segments; because comparison is case-sensitive, "/store/caselist" would not equal
     * STORE_CASELIST.
     */
    public static final String STORE_ROUTER_STORE_MEDIA_LIST = "/store/router_store_media_list";

    // 门店照片展示
    public static final String STORE_PHOTO_SHOW_PAGE = "/store/photo_show_page";
    /**
     * Pairs with STORE_PHOTO_SHOW_PAGE; the two values differ only in "video" versus "photo".
     */
    public static final String STORE_VIDEO_SHOW_PAGE = "/store/video_show_page";

    // Video模块
    public static final String VIDEO_QUICKVIEW_LIST = "/video/quickview_list";
    // Photo模块
    public static final String PHOTO_INDEX = "/photo/index";
    public static final String PHOTO_IMAGE_BROWSER_MIDDLE_PAGE = "/photo/image_browser_middle_page";

    public static final String DESIGNER_IM_FEEDBACK_LIST = "/designer/im_feedback_list";    //--设计师消息列表
    public static final String PERSONAL_CENTER_COMMENTS = "/personal_center/comments";

    public static final String DESIGNER_SERVICE_INFO = "/designer/service_info"; // 服务商信息
    public static final String COMPANY_STORE_LIST = "/company/store_list"; // 门店列表

    // 电话派单
    public static final String DECORATION_VIRTUAL_PHONE_MANAGE = "/decoration/virtual_phone_manage";

    /**
     * IM_HOME, IM_USER and IM_FEEDBACK form the /im group; DESIGNER_IM_FEEDBACK_LIST lives under
     * /designer and does not start with "/im".
     */
    public static final String IM_HOME = "/im/home";

    public static final String IM_USER = "/im/user";

    public static final String IM_FEEDBACK = "/im/feedback";

    //个人资料编辑
    public static final String SETTINGS_EDIT_INFO = "/settings/edit_info";
    /**
     * The /settings group covers these profile-editing values and the later ones starting at
     * SETTINGS_DENY_LIST.
     */
    public static final String SETTINGS_EDIT_NICKNAME = "/settings/edit_nickname";
    public static final String SETTINGS_EDIT_COMPANY_SERVICEINFO = "/settings/edit_company_serviceinfo";
    /**
     * Distinct from WEBVIEW_ONBOARDING, which is under /webview; the two values share only the
     * word "onboarding".
     */
    public static final String ONBOARDING_INDEX = "/onboarding/index";
    public static final String DESIGNER_INDEX = "/designer/index";
    public static final String COMPANY_RATING_DETAIL = "/company/rating_detail";
    public static final String COMPANY_INDEX = "/company/index";
    public static final String COMPANY_CREATE_RATING = "/company/create_rating";
    public static final String COMPANY_EDIT_SERVICE_INFO = "/company/edit_service_info";

    /**
     * 设计师
     */
    public static final String DESIGNER_CREATE_RATING = "/designer/create_rating";
    /**
     * The /designer and /company rating and service-info values mirror each other, differing only
     * in the first segment, e.g. "/designer/create_rating" and "/company/create_rating".
     */
    public static final String DESIGNER_RATING_DETAIL = "/designer/rating_detail";
    public static final String DESIGNER_EDIT_SERVICE_INFO = "/designer/edit_service_info";
    public static final String DESIGNER_EDIT_HOMEPAGE = "/designer/edit_homepage";
    public static final String DESIGNER_INTRODUCTION = "/designer/introduction";

    public static final String ARITCLE_DRAFT = "/aritcle/draft"; // 文章草稿
    public static final String EFFECT_DETAIL = "/effect/detail"; // 虚拟效果图页

    public static final String LOCAL_SERVICE_INDEX = "/local_service/index";
    public static final String CIRCLE_INDEX = "/circle/index";


    /**
     * The /share group continues at SHARE_APP, SHARE_SNAPSHOT and SHARE_CUTLONG near the end of
     * the class.
     */
    public static final String SHARE_INDEX = "/share/index";

    /**
     * The /user values are spread across the class; USER_COLLECTIONS, USER_LOGOUT and
     * USER_WEAR_BADGE among others appear further down.
     */
    public static final String USER_LEGOLIST = "/user/legolist";
    public static final String USER_SELECTEDLIST = "/user/selectedlist";
    public static final String USER_DETAIL = "/user/detail";
    /**
     * Singular "article" here; USER_MY_ARTICLES uses "/user/my_articles", a different string.
     */
    public static final String USER_ARTICLE = "/user/article";
    public static final String USER_WIKI_LIST = "/user/wiki_list";
    public static final String USER_MY_BADGE = "/user/my_badge";
    public static final String USER_DECORATION_INFO = "/user/decoration_info";

    public static final String MESSAGE_CENTER_HAPPENING = "/message_center/happening";
    public static final String MESSAGE_CENTER_DESIGNERS = "/message_center/designers";
    public static final String MESSAGE_CENTER_SYSTEM = "/message_center/system";
    public static final String MESSAGE_CENTER_NOTICE = "/message_center/notice";

    public static final String DEVISE_CHOOSEADDRESS = "/devise/chooseaddress";

    /**
     * The last segment is camelCase, so the exact capitalization "findAndMyCircle" has to be kept
     * for the value to match.
     */
    public static final String CIRCLE_FIND_AND_MY_CIRCLE = "/circle/findAndMyCircle";
    public static final String CIRCLE_DETAIL = "/circle/detail";
    public static final String CIRCLE_MINE = "/circle/mine";
    public static final String CIRCLE_DISCOVER = "/circle/discover";

    public static final String BRAND_INDEX = "/brand/index";

    /**
     * 我的-设置
     */
    public static final String SETTINGS_DENY_LIST = "/settings/deny_list";
    public static final String SETTINGS_COMPLAIN = "/settings/complain";
    public static final String SETTINGS_COPY = "/settings/copy";
    public static final String SETTINGS_BONUS_POINTS = "/settings/bonus_points";
    public static final String SETTINGS_FEEDBACK = "/settings/feedback";
    /**
     * Holds the same text as SETTINGS_FEEDBACK, so the two constants compare equal, cannot be told
     * apart and cannot both be case labels in one switch; MYHOME_INDEX_2 repeats MYHOME_INDEX in
     * the same way.
     */
    public static final String SETTINGS_FEEDBACK_2 = "/settings/feedback";
    public static final String SETTINGS_HELP = "/settings/help";
    public static final String SETTINGS_RATE = "/settings/rate";
    public static final String SETTINGS_ORDERS = "/settings/orders";


    // 我的 - 收藏
    public static final String USER_COLLECTIONS = "/user/collections";

    public static final String USER_FAVORITES = "/user/favorites";

    public static final String USER_REPORT = "/user/report";

    /**
     * The segment is spelled "recommand_list" and is matched only in that exact spelling.
     */
    public static final String USER_RECOMMAND_LIST = "/user/recommand_list";
    public static final String USER_BIND_PHONE = "/user/bind_phone";
    public static final String USER_LOGOUT = "/user/logout";

    // 我的 - 注销账户
    public static final String USER_DESTROY = "/user/destroy";

    // 配置全局弹窗
    public static final String DIALOG_COMMON = "/dialog/common";
    /**
     * DIALOG_COMMON, DIALOG_COMMON_NEW and DIALOG_COMMON_SPECIAL are distinct strings sharing the
     * start "/dialog/common", so a startsWith("/dialog/common") test matches all three.
     */
    public static final String DIALOG_COMMON_NEW = "/dialog/common_new";
    // 特殊用户时使用
    public static final String DIALOG_COMMON_SPECIAL = "/dialog/common_special";

    // 全局问卷弹窗
    public static final String DIALOG_SURVEY = "/dialog/survey";

    // 首页tab
    public static final String MYHOME_INDEX_2 = "/myhome/index";

    // 个人中心
    public static final String PERSONAL_CENTER_INDEX = "/personal_center/index";

    // 虚拟电话配置页面
    public static final String USER_EDIT_VIRUTAL_PHONE = "/user/edit_virutal_phone";

    // 虚拟电话列表
    public static final String USER_VIRTUAL_PHONE_LIST = "/user/virtual_phone_list";
    /*-------------------------------------------------*/

    public static final String DECORATION_SERVICE_INDEX = "/decoration_service/index";

    // 我的 - 用户客服
    public static final String USER_CUSTOMER_SERVICE = "/user/customer_service";

    // 我的 - 草稿箱
    public static final String DRAFT_INDEX = "/draft/index";

    // 我的 - 我的文章
    public static final String USER_MY_ARTICLES = "/user/my_articles";

    // 我的 - 自选集
    public static final String IDEABOOK_DETAIL = "/ideabook/detail";

    // 我的 - 勋章
    public static final String USER_WEAR_BADGE = "/user/wear_badge";

    // 工地
    public static final String DECORATION_TASK_INVITE = "/decoration_task/invite";
    /**
     * Unlike the other values, this is a full link with its own scheme and a query rather than a
     * bare path; stripLeadingSlash would take a slash out of its "://", leaving ":/", since it
     * drops the first slash wherever it occurs.
     */
    public static final String DECORATION_TASK_INVITE_DEEPLINK = "niceliving://decoration_task/invite?protego=eyJpZCI6IiJ9";
    public static final String DECORATION_TASK_DETAIl = "/decoration_task/detail";
    /**
     * Same /decoration_task group as DECORATION_TASK_INVITE, which is a bare path unlike its
     * deep-link form above.
     */
    public static final String DECORATION_TASK_HOUSE_INFORMATION = "/decoration_task/house_information";
    // 工匠端-施工记录
    public static final String CONTRACTOR_CONSTRUCTION_NOTE = "/contractor/constructionNote";

    /**
     * 装修课程
     */
    public static final String COURSE_INDEX = "/course/index";

    public static final String COURSE_DETAIL = "/course/detail";

    /**
     * COURSE_INDEX, COURSE_DETAIL and COURSE_PAY share the /course prefix.
     */
    public static final String COURSE_PAY = "/course/pay";

    /**
     * Sits under /person, while IDEABOOK_DETAIL uses its own /ideabook first segment.
     */
    public static final String PERSON_IDEABOOK = "/person/ideabook";
    /*-------------------------------------------------*/
    public static final String DECORATE_BLANK = "/decorate/blank";
    /**
     * A startsWith("/decorate/") test matches the six /decorate values here but not
     * DECORATE_DIARY_DETAIL, whose first segment is "decorate_diary"; a bare
     * startsWith("/decorate") would match both.
     */
    public static final String DECORATE_ARTICLE = "/decorate/article";
    public static final String DECORATE_DETAIL = "/decorate/detail";
    public static final String DECORATE_NODE = "/decorate/node";
    public static final String DECORATE_PHOTO = "/decorate/photo";
    public static final String DECORATE_GUIDE = "/decorate/guide";

    /**
     * MALL_ALLOWANCE_DETAIL and MALL_CART_INDEX use different first segments, "mall_allowance" and
     * "mall_cart", so they share no "/mall/" prefix.
     */
    public static final String MALL_ALLOWANCE_DETAIL = "/mall_allowance/detail";
    public static final String COLLECTION_DETAIL = "/collection/detail";
    public static final String COMBO_DETAIL = "/combo/detail";
    public static final String MALL_CART_INDEX = "/mall_cart/index";
    public static final String PUBLISH_DECORATE_TAG = "/publish/decorate_tag";
    public static final String LIVE_CREATE = "/live/create";
    public static final String LIVE_DETAIL = "/live/detail";
    public static final String USER_LIST = "/user/list";

    //bookkeeping模块
    public static final String BOOKKEEPING_INDEX = "/bookkeeping/index";
    public static final String BOOKKEEPING_CREATE = "/bookkeeping/create";

    //蓝图接口执行
    public static final String API_EXECUTE = "/api/execute";

    public static final String SHARE_APP = "/share/app";

    public static final String SHARE_SNAPSHOT = "/share/snapshot";
    /**
     * Another camelCase segment, "cutLong"; the capital L is part of the value.
     */
    public static final String SHARE_CUTLONG = "/share/cutLong";

    /*-------------------------------------------------*/
    /*-------------------结束路由模块-------------------*/
    /*-------------------------------------------------*/

    /**
     * 去掉路径中的第一个 "/"
     */
    public static String stripLeadingSlash(String path) {
        // String.replaceFirst treats "/" as a regex matching a literal slash and removes its first
        // occurrence anywhere, not only at the start: "/wiki/detail" becomes "wiki/detail", while
        // "wiki/detail" would become "wikidetail"; an empty string comes back empty and null
        // throws NullPointerException.
        return path.replaceFirst("/", "");
    }
}
