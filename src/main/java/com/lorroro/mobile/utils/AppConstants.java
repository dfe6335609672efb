package com.lorroro.mobile.utils;

import android.net.Uri;
import android.os.Environment;

import com.lorroro.m.BuildConfig;

/**
 * 全局常量：本地存储键、目录、列表 tab、H5 页面地址和各域名。
 * 域名启动时按服务端下发的配置改写（RetrofitManager、ConfigSuccessHandler），这里是默认值。
 * 同一个存储项在不同地方用了不同的名字时，这些名字取同一个值。
 */
public class AppConstants {

    // 本地存储（SpUtils）的键
    public static final String AAID_KEY = "aaid";
    public static final String ACCOUNT_PREF_KEY = "account_pref";
    public static final String apmCrashOpenKey = "apm_crash_open";
    public static final String apmJsonOpenKey = "apm_json_open";
    public static final String apmMatrixOpenKey = "apm_matrix_open";
    public static final String apmOpenKey = "apm_open";
    public static final String AREA_MD5_KEY = "area_code_md5";
    public static final String areaCodeMd5Key = "area_code_md5";
    public static final String ARTICLE_DRAFT_REMIND_TIME = "article_draft_remind_time";
    public static final String ASK_LINK_COUNT_KEY = "ask_link_count";
    public static final String ASK_LINK_REGEX_KEY = "ask_link_regex";
    public static final String ASK_LINK_STEPS_KEY = "ask_link_steps";
    public static final String BLIND_BOX_KEY_PREFIX = "blind_box_";
    public static final String CACHE_CLEARED = "cache_cleared";
    public static final String COLLECT_IDEABOOK_CHOSEN = "collect_ideabook_chosen";
    public static final String COMMENT_GUIDE_SHOW_TIME = "comment_guide_show_time";
    public static final String COMMENT_ICON_TAG = "more_comment";
    public static final String COMMENT_MORE_TAG = "more_comment";
    public static final String COMMENT_TAG_VALUE = "more_comment";
    public static final String CONVERSATION_HIDE_PREFIX = "conversation_hide_";
    public static final String CONVERSATION_KEY_PREFIX = "conversation_";
    public static final String courseRecordKeyPrefix = "course_record_";
    public static final String DECORATE_FLOAT_GUIDE = "decorate_float_guide";
    public static final String DECORATE_GUIDE_SHOW = "decorate_guide_show";
    public static final String DISMISS_COUNT = "dismiss_count";
    public static final String emuFlagKey = "emulator_flag";
    public static final String EMULATOR_FLAG_KEY = "emulator_flag";
    public static final String emulatorStateKey = "emulator_flag";
    public static final String EXAMPLE_TIPS_KEY = "example_tips";
    public static final String FEED_COMMENT_TAG = "more_comment";
    public static final String FIRST_GUIDE_IMAGE_MIDDLE_PAGE = "first_guide_image_middle_page";
    public static final String FIRST_TIME_STAMP = "first_time_stamp";
    public static final String FROM_ONBOARDING = "from_onboarding";
    public static final String GUIDE_COLLECT_CREATED = "guide_collect_created";
    public static final String GUIDE_COLLECT_ENABLED = "guide_collect_enabled";
    public static final String GUIDE_COLLECT_SHOW_COUNT = "guide_collect_show_count";
    public static final String guideDateKey = "guide_date_";
    public static final String HAS_SHOWN_ONBOARDING = "has_shown_onboarding";
    public static final String iconLinkKey = "icon_link";
    public static final String iconNeedsUpdateKey = "icon_needs_update";
    public static final String IGNORED_VERSION_CODE = "ignored_version_code";
    public static final String IS_ACTIVE_USER = "is_active_user";
    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    public static final String KEY_ADD_TO_ALBUM_CLICKED = "wiki_collect_dialog_showed";
    public static final String KEY_ALBUM_TIPS_SHOWN = "album_tips_shown";
    public static final String KEY_APP_FLAG_SHOW_SPLASH_BG = "app_flag_show_splash_bg";
    public static final String KEY_LONG_REPLAY_RECORDS = "long_replay_records";
    public static final String KEY_SHORT_REPLAY_RECORDS = "short_replay_records";
    public static final String KEY_ARTICLE_GUIDE = "show_article_guide";
    public static final String KEY_ASK_LINK_ALERT_TIMES = "ask_link_alert_times";
    public static final String KEY_ASK_LINK_KEYWORD = "ask_link_keyword";
    public static final String KEY_ASK_LINK_TIMES = "ask_link_times";
    public static final String KEY_BLANK_GUIDE = "show_blank_guide";
    public static final String KEY_COLLECT_CHOICE_CLICKED = "collect_dialog_showed";
    public static final String KEY_COLLECT_DIALOG_SHOWED = "collect_dialog_showed";
    public static final String KEY_COMMENT_GOODS_GUIDE = "comment_goods_guide";
    public static final String KEY_COMMENT_GUIDE_SHOWN = "comment_guide_show_time";
    public static final String KEY_DECORATION_TASK_URL = "decoration_task_url";
    public static final String KEY_FIRST_LOGIN_FLAG = "first_login_flag";
    public static final String KEY_FIRST_TIMESTAMP = "first_time_stamp";
    public static final String KEY_IM_SESSION_TITLE = "im_session_title";
    public static final String KEY_LAST_CLIPBOARD = "last_clipboard";
    public static final String KEY_LAST_TIMESTAMP = "last_time_stamp";
    public static final String KEY_LOGGED_IN = "logged_in";
    public static final String KEY_LOGGED_IN_EXTRA = "logged_in_extra";
    public static final String KEY_LOGIN_CACHE = "login_cache";
    public static final String KEY_LOGIN_INFO = "login_info";
    public static final String KEY_LOGO_CACHED = "logo_cached";
    public static final String KEY_LOGO_INFO = "logo_info";
    public static final String KEY_LOGO_SIGN = "logo_sign";
    public static final String KEY_PIC_CLEAR = "pic_clear";
    public static final String KEY_PIC_LOCATION = "pic_location";
    public static final String KEY_QUESTION_CARD_DELETED = "question_card_deleted_";
    public static final String KEY_SEARCH_HINT_SET = "search_hint_set";
    public static final String KEY_SHOW_QUICK_ANSWER_GUIDE = "show_quick_answer_guide";
    public static final String KEY_SHOW_TAB5_GUIDE = "show_tab5_guide";
    public static final String KEY_SHOW_HISTORY_OTHER_GUIDE = "show_history_other_guide";
    public static final String KEY_SPLASH_PHOTO_NAME = "splash_photo_name";
    public static final String KEY_TASK_LIST_ID = "task_list_id";
    public static final String KEY_THEME_GUIDE_SHOWN = "theme_guide_shown";
    public static final String KEY_VISITOR_ID = "visitor_id";
    public static final String KEY_WIKI_COLLECT_DIALOG_SHOWED = "wiki_collect_dialog_showed";
    public static final String KEY_WIKI_SAVED_TO_ALBUM = "wiki_saved_to_album";
    public static final String LAST_SHOW_TIME = "last_show_time";
    public static final String LAST_TIME_STAMP = "last_time_stamp";
    public static final String likeLiveGuideKey = "like_live_guide";
    public static final String LOGIN_CACHE = "login_cache";
    public static final String logoNextPlayKey = "logo_next_play";
    public static final String logoNowPlayKey = "logo_now_play";
    public static final String MORE_COMMENTS_TAG = "more_comment";
    public static final String moreLiveGuideKey = "more_live_guide";
    public static final String nextPlayLogoKey = "logo_next_play";
    public static final String nowPlayLogoKey = "logo_now_play";
    public static final String OAID_KEY = "oaid";
    public static final String ONBOARDING_STEP = "onboarding_step";
    public static final String PHOTOWALL_GUIDE_KEY = "photowall_guide";
    public static final String PIC_LOCATION = "pic_location";
    public static final String picLocationKey = "pic_location";
    public static final String PUBLISH_TIPS_KEY = "publish_tips";
    public static final String REFRESH_HEADER_KEY = "refresh_header";
    public static final String SCREENSHOT_SHARE_COUNT = "screenshot_share_count";
    public static final String SCREENSHOT_SHARE_TIME = "screenshot_share_time";
    public static final String SEARCH_DONE = "search_done";
    public static final String SEARCH_GUIDE_KEY = "search_guide";
    public static final String SEARCH_PAGE_SHOWN = "search_page_shown";
    public static final String SERVER_TIME_ELAPSED = "last_time_stamp";
    public static final String SERVER_TIME_MILLIS = "first_time_stamp";
    public static final String SHOW_DRAFT_GUIDE = "show_draft_guide";
    public static final String SHOW_LIKE_GUIDE = "show_like_guide";
    public static final String SP_HAS_SEARCHED = "has_searched";
    public static final String SP_KEY_SESSION_TITLE = "session_title";
    public static final String SP_KEY_USER_CENTER = "user_center";
    public static final String SP_LINK_ALERT_FREQUENCY = "link_alert_frequency";
    public static final String SP_LINK_PATTERN = "link_pattern";
    public static final String SP_SHOW_CONTACT_DESIGNER = "show_contact_designer";
    public static final String SP_SHOW_DECORATION_REMARK = "show_decoration_remark";
    public static final String SP_SHOW_SEARCH_GUIDE = "show_search_guide";
    public static final String spKeyCounter = "counter";
    public static final String spKeyFirstFlag = "first_flag";
    public static final String spKeySecondFlag = "second_flag";
    public static final String START_TAB_DATA_KEY = "start_tab_data";
    public static final String STATUS_BAR_KEY = "status_bar";
    public static final String TAG_LAYOUT_HEIGHT = "tag_layout_height";
    public static final String THEME_DONE_KEY = "theme_done";
    public static final String TOPIC_COLLECT_GUIDE_KEY = "topic_collect_guide";
    public static final String USER_INFO_CACHE = "user_info_cache";
    public static final String userGuideFlagKey = "photowall_guide";
    public static final String VAID_KEY = "vaid";
    public static final String VISITOR_TOKEN = "visitor_token";
    public static final String welcomeDateKey = "welcome_date_";

    // 视图 tag、tab 与类型值
    public static final String AREA_FILE_NAME = "hhz_area.json";
    public static final String CIRCLE_DETAILS_TAB_FROM = "circle_details_tab";
    public static final String CIRCLE_TAB = "circle";
    public static final String CONSTRUCTION_RECOMMEND_TAB = "construction_recommend";
    public static final String CONSTRUCTION_TAB = "construction";
    public static final String FEED_TAB = "feed";
    public static final String FROM_TRACKED_PAGE = "tracked_page";
    public static final String HOME_TAB_KEY = "home";
    public static final String OBJ_TYPE_WIKI = "wiki";
    public static final String ORIGINAL_FRAGMENT_TAG = "original";
    public static final String originalDialogTag = "original";
    public static final String SCROLL_FEED_TOP = "scroll_feed_top";
    public static final String SHARE_INFO_TYPE_CIRCLE = "circle";
    public static final String SHARE_TYPE_TOPIC = "topic";
    public static final String SIGN_PARAM = "sign";
    public static final String TAB_KEY_CIRCLE = "circle";
    public static final String TAB_KEY_COMMUNITY = "community";
    public static final String TAB_KEY_COMMUNITY_SUB = "community_sub";
    public static final String TAB_KEY_CONSTRUCTION = "construction";
    public static final String TAB_KEY_RECOMMEND = "recommend";
    public static final String TAB_RECOMMEND = "recommend_";
    public static final int ATTENTION_CHAT = 2;
    public static final int ATTENTION_DEFAULT = 1;
    public static final int BACK_TOP_POSITION = 10;
    public static final int BACK_TOP_THRESHOLD = 10;
    public static final int COVER_MAX_SIZE = 5;
    public static final int IM_SDK_APP_ID = 0;
    public static final int imageMaxSizeMb = 20;
    public static final int LOAD_MORE_POSITION = 10;
    public static final int LOAD_MORE_SCROLL_POSITION = 10;
    public static final int MAX_CUT_SECONDS = 300;
    public static final int MAX_VIDEO_DURATION = 300;
    public static final int maxImageSizeMb = 20;
    public static final int maxPicSizeMb = 20;
    public static final int MIN_VIDEO_DURATION = 3;
    public static final int SCROLL_POSITION_THRESHOLD = 10;
    public static final int SCROLL_THRESHOLD = 10;
    public static final int SHOW_BACK_TOP_POSITION = 10;
    public static final int TAB_ALBUM = 3;
    public static final int TAB_ALL = 0;
    public static final int TAB_ARTICLE = 2;
    public static final int TAB_BLANK = 4;
    public static final int TAB_NOTE = 1;
    public static final int TAG_ATTENTION_CONSULT = 2;
    public static final int TAG_ATTENTION_FOLLOW = 1;
    public static final int USER_CONTENT_TAB_ALL = 0;
    public static final int USER_CONTENT_TAB_ANSWER = 3;
    public static final int USER_CONTENT_TAB_ARTICLE = 2;
    public static final int USER_CONTENT_TAB_BLANK = 4;
    public static final int USER_CONTENT_TAB_PHOTO = 1;
    public static final int videoCheckTimeoutSeconds = 60;

    // 第三方平台的应用 id 与密钥、接口签名；本构建不带正式的值，留空
    public static final String accessId = "";
    public static final String AGENT_KEY = "";
    public static final String MI_APP_ID = "";
    public static final String MI_APP_KEY = "";
    public static final String OPPO_APP_KEY = "";
    public static final String OPPO_APP_SECRET = "";
    public static final String PHONE_OAUTH_APP_ID = "";
    public static final String PHONE_OAUTH_APP_KEY = "";
    public static final String QQ_APP_ID = "";
    public static final String SIGN_KEY = "";
    public static final String SIGN_PREFIX = "";
    public static final String VIDEO_ACCESS_ID = "";
    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
    public static final String wechatAppId = "";
    public static final String WEIBO_APP_KEY = "";
    public static final String WX_APP_ID = "";
    public static final String WX_APP_SECRET = "";
    public static final String wxAppId = "";

    // 本地目录，位于应用专属的外部存储目录下（无需存储权限）
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/" + BuildConfig.APPLICATION_ID + "/files";
    public static final String advanceDir = APP_DIR + "/data";
    public static final String brandInfoUrl = APP_DIR + "/cache";
    public static final String CACHE_DIR = APP_DIR + "/cache";
    public static final String CACHE_PATH = APP_DIR + "/cache";
    public static final String CREATOR_DATA_URL = APP_DIR + "/creator";
    public static final String creatorDataUrl = APP_DIR + "/creator";
    public static final String cropOutputDir = APP_DIR + "/cache";
    public static final String DOWNLOAD_DIR = APP_DIR + "/download";
    public static final String DOWNLOAD_PATH = APP_DIR + "/download";
    public static final String DRAFT_DIR = APP_DIR + "/draft";
    public static final String draftDir = APP_DIR + "/draft";
    public static final String IMAGE_CACHE_DIR = APP_DIR + "/cache";
    public static final String IMAGE_SAVE_DIR = APP_DIR + "/image";
    public static final String localDir = APP_DIR + "/data";
    public static final String localImageDir = APP_DIR + "/image";
    public static final String newStrategyUrl = APP_DIR + "/cache";
    public static final String PHOTO_CACHE_DIR = APP_DIR + "/cache";
    public static final String PHOTO_DIR = APP_DIR + "/image";
    public static final String PIC_SAVE_DIR = APP_DIR + "/image";
    public static final String SPLASH_DIR = APP_DIR + "/data";
    public static final String tempBaseUrl = APP_DIR + "/cache";
    public static final String THEME_DIR = APP_DIR + "/theme";
    public static final String themeDownloadDir = APP_DIR + "/theme";

    // 域名与地址；带 final 的是固定值，其余在启动后被服务端配置改写
    public static final String DEFAULT_API_HOST = hostOf(BuildConfig.URL_MAIN);
    public static final String ANALYSIS_URL = BuildConfig.STATISTICAL_TRACK;
    public static final String defaultSkeletonName = "default";
    public static String apiBaseUrl = BuildConfig.URL_MAIN;
    public static String apiHost = DEFAULT_API_HOST;
    public static String apiHostKey = "";
    public static String baseUrl = BuildConfig.URL_WEB_MAIN;
    public static String fapiBaseUrl = BuildConfig.URL_FMAIN;
    public static String imApiBaseUrl = BuildConfig.URL_MAIN;
    public static String imgUploadBaseUrl = BuildConfig.URL_IMAIN;
    public static String imHost = hostOf(BuildConfig.URL_MAIN);
    public static String logBaseUrl = BuildConfig.STATISTICAL_LOG;
    public static String skeletonName = defaultSkeletonName;
    public static String skeletonSign = "";
    public static String strackBaseUrl = BuildConfig.STATISTICAL_TRACK;
    public static String superUploadBaseUrl = BuildConfig.URL_IMAIN;
    public static String svideoBaseUrl = BuildConfig.URL_VIDEO_MAIN;
    public static String tapiBaseUrl = BuildConfig.URL_TMAIN;
    public static String trackBaseUrl = BuildConfig.URL_WEB_TMAIN;
    public static String uploadBaseUrl = BuildConfig.URL_IMAIN;
    public static String uploadBaseUrlAlt = BuildConfig.URL_IMAIN;
    public static String yapiBaseUrl = BuildConfig.URL_YMAIN;
    public static int compressMinSize = 10;
    public static int imPort = BuildConfig.IM_PORT;
    public static int uploadCompressSize = 2;
    public static int uploadImageSize = 20;
    public static int uploadMaxTime = 300;
    public static int videoMaxTime = 300;
    public static int videoMinTime = 3;

    // H5 页面
    private static final String WEB = BuildConfig.URL_WEB_MAIN;
    public static final String aboutDesignerUrl = WEB + "designer/about";
    public static final String AUTH_CALLBACK_URL = WEB + "auth/phone/callback";
    public static final String AUTH_PAGE_URL = WEB + "auth/phone";
    public static final String blankPageUrl = WEB + "blank";
    public static final String BRAND_INFO_URL = WEB + "brand/info";
    public static final String brandProtocolUrl = WEB + "protocol/brand";
    public static final String brandZoneUrl = WEB + "brand/zone";
    public static final String communityConventionUrl = WEB + "protocol/community";
    public static final String companyExampleImageUrl = WEB + "static/example-company.png";
    public static final String CompanyExampleImageUrl = WEB + "static/example-company.png";
    public static final String contractExampleImageUrl = WEB + "static/example-contract.png";
    public static final String ContractExampleImageUrl = WEB + "static/example-contract.png";
    public static final String decorationOrganizationIntroduceUrl = WEB + "decoration/organization";
    public static final String designerHomeAltUrl = WEB + "designer/home";
    public static final String designerProtocolUrl = WEB + "protocol/designer";
    public static final String legoPage611Url = WEB + "lego/611";
    public static final String legoPage612Url = WEB + "lego/612";
    public static final String likeRecordUrl = WEB + "user/like-record";
    public static final String liveProtocolUrl = WEB + "protocol/live";
    public static final String protocolListUrl = WEB + "protocol/list";
    public static final String qualificationsUrl = WEB + "about/qualifications";
    public static final String reportUrl = WEB + "report";
    public static final String WEB_PAGE_URL = WEB + "brand/enter";

    public static String getAboutDesignerUrl() {
        return aboutDesignerUrl;
    }

    public static String getBrandInfoUrl() {
        return WEB + "brand/detail?brand_id=";
    }

    /** The H5 page of a wiki (goods) detail. */
    public static String getWikiUrl(String wikiId) {
        return WEB + "wiki/detail?wiki_id=" + wikiId;
    }

    /** The group-buying page of an order; callers append the team_join_id. */
    public static String getTeamJoinUrl() {
        return WEB + "mall/team-join?team_join_id=";
    }

    /** The rules page of the red packets that a paid order brings. */
    public static String getRedPacketLink() {
        return WEB + "mall/red-packet-rule";
    }

    /** The rules page of the set meals. */
    public static String getSetMealRuleUrl() {
        return WEB + "mall/meal-rule";
    }

    /** The after-sale request page of an order; callers append the order number and ".html?sku_id=...". */
    public static String getRefundApplyUrl() {
        return WEB + "mall/refund/apply/";
    }

    /** The after-sale detail page; callers append the refund order number and ".html". */
    public static String getRefundDetailUrl() {
        return WEB + "mall/refund/detail/";
    }

    /** The mall's pages of group buying, shipping and its service promises. */
    public static String getTeamIntroUrl() {
        return WEB + "mall/team-intro";
    }

    public static String getShippingNoteUrl() {
        return WEB + "mall/shipping-note";
    }

    public static String getServiceUrl() {
        return WEB + "mall/service";
    }

    public static String getIntegralRuleUrl() {
        return WEB + "mall/integral-rule";
    }

    public static String getDecorationOrganizationIntroduceUrl() {
        return decorationOrganizationIntroduceUrl;
    }

    public static String getLegoPage611() {
        return legoPage611Url;
    }

    public static String getLegoPage611Url() {
        return legoPage611Url;
    }

    public static String getLegoPage612Url() {
        return legoPage612Url;
    }

    public static String getLikeRecordUrl() {
        return likeRecordUrl;
    }

    public static String getQualificationsUrl() {
        return qualificationsUrl;
    }

    public static String getAboutBndUrl() {
        return WEB + "about/bnd";
    }

    public static String getApplicationRegulationsUrl() {
        return WEB + "protocol/regulations";
    }

    public static String getBillListPrefixUrl() {
        return WEB + "decoration/bill?task_list_id=";
    }

    public static String getBlindBoxUrl() {
        return WEB + "activity/blind-box";
    }

    public static String getBrandRetainedUrl() {
        return WEB + "brand/retained";
    }

    public static String getBrowseRecordingUrl() {
        return WEB + "user/browse-record";
    }

    public static String getCommentRuleUrl() {
        return WEB + "rule/comment";
    }

    public static String getCreatorCollegeUrl() {
        return WEB + "creator/college";
    }

    public static String getCreatorRightsUrl() {
        return WEB + "creator/rights";
    }

    public static String getCreatorTaskUrl() {
        return WEB + "creator/task";
    }

    public static String getDesignerGoodLabelingUrl() {
        return WEB + "designer/good-label";
    }

    public static String getDesignerRankListUrl() {
        return WEB + "designer/ranking";
    }

    public static String getDesignerSchoolUrl() {
        return WEB + "designer/school";
    }

    public static String getFindDesignerUrl() {
        return WEB + "designer/find";
    }

    public static String getGrowthPushUrl() {
        return WEB + "message/growth";
    }

    public static String getLightTestHomeUrl() {
        return WEB + "light-test";
    }

    public static String getLikeRecordingUrl() {
        return WEB + "user/like-record";
    }

    public static String getMcnUrl() {
        return WEB + "creator/mcn";
    }

    public static String getNewBadgeUrl() {
        return WEB + "user/badge";
    }

    public static String getNewProductExpressUrl() {
        return WEB + "goods/new";
    }

    public static String getNewStrategyUrl() {
        return WEB + "guide/new";
    }

    public static String getPointsMallUrl() {
        return WEB + "points/mall";
    }

    public static String getPrivacyPolicyUrl() {
        return WEB + "protocol/privacy";
    }

    public static String getPrivateSettingUrl() {
        return WEB + "setting/privacy";
    }

    public static String getProblemsUrl() {
        return WEB + "help/problems";
    }

    public static String getServiceAgreementUrl() {
        return WEB + "protocol/service";
    }

    public static String getSocialRecruitmentUrl() {
        return WEB + "about/recruitment";
    }

    public static String getTopicFoldingUrl() {
        return WEB + "topic/folding";
    }

    public static String getUnverifiedDesignerUrl() {
        return WEB + "designer/unverified";
    }

    public static String getUserUpdateUrl() {
        return WEB + "user/update-log";
    }

    public static String COMBO_LINK(String comboId) {
        return WEB + "combo?combo_id=" + comboId;
    }

    public static String EFFECT_LINK(String effectId) {
        return WEB + "effect?effect_id=" + effectId;
    }

    public static String getDesignerDataCenterUrl(String uid, int clickFlag) {
        return WEB + "designer/data-center?uid=" + uid + "&flag=" + clickFlag;
    }

    public static String getDesignerFullCaseServiceUrl(String uid) {
        return WEB + "designer/full-case?uid=" + uid;
    }

    public static String getDesignerHonerTimelineUrl(String uid) {
        return WEB + "designer/honor?uid=" + uid;
    }

    public static String getDesignerIntroduceUrl(String uid) {
        return WEB + "designer/introduce?uid=" + uid;
    }

    public static String getDesignerServiceDetailUrl(String uid, int showIntroduce) {
        return WEB + "designer/service?uid=" + uid + "&introduce=" + showIntroduce;
    }

    public static String getDesignerServiceInfoUrl(String uid) {
        return WEB + "designer/service-info?uid=" + uid;
    }

    public static String getGoodsThingsDetailsUrl(String id) {
        return WEB + "goods/things?id=" + id;
    }

    public static String getLiveListUrl(String uid) {
        return WEB + "live/list?uid=" + uid;
    }

    public static String getLivePreviewDetailUrl(int roomId) {
        return WEB + "live/preview?room_id=" + roomId;
    }

    public static String getLocationSelectUrl(String lng, String lat, String areaCode) {
        return WEB + "map/select?lng=" + lng + "&lat=" + lat + "&area=" + areaCode;
    }

    public static String getMapUrl(String address, String name, String distance, String lng, String lat) {
        return WEB + "map/show?address=" + Uri.encode(address) + "&name=" + Uri.encode(name) + "&distance=" + Uri.encode(distance) + "&lng=" + lng + "&lat=" + lat;
    }

    public static String getSubmitInformationUrl(String uid) {
        return WEB + "decoration/submit-info?uid=" + uid;
    }

    public static String LIVE_ANCHOR_RIGHT(int type) {
        return WEB + "live/anchor-right?type=" + type;
    }

    private static String hostOf(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
