package com.lorroro.m.utils;

import com.lorroro.m.BuildConfig;
import com.lorroro.mobile.utils.AppConstants;

/**
 * The web pages' base and the stored keys under the names the screens use (the addresses themselves stand in
 * AppConstants).
 */
public class ApiConstants {
    /** The base of the app's web pages, e.g. H5_BASE_URL + "blank_detail/" + id. */
    public static final String H5_BASE_URL = AppConstants.baseUrl;
    public static final String WEB_BASE_URL = AppConstants.baseUrl;

    /** The app's files folder; the picked avatar is compressed to ROOT_PATH + "/avatar". */
    public static final String ROOT_PATH = AppConstants.localImageDir;
    /** The same folder as an image address, for the image loader. */
    public static final String IMAGE_PATH = "file://" + ROOT_PATH;

    // Stored when a web page is left for another app, so that it can be opened again on return
    public static final String KEY_JUMP_URI = "jump_uri";
    public static final String KEY_JUMP_FLAG = "jump_flag";
    public static final String KEY_RESTORE_URI = "restore_uri";
    public static final String KEY_RESTORE_ROUTER = "restore_router";
    public static final String KEY_NEED_RESTORE = "need_restore";
    /** Preference flags of the advisory chat (one per peer uid): the attention reminder and the second prompt were shown. */
    public static final String KEY_FIRST_LOOK_ATTENTION = "first_look_attention";
    public static final String KEY_SEC_FAKE_MESSAGE = "sec_fake_message";

    /** "1" while the home feed's banner guide is still to be shown. */
    public static final String SHOW_BANNER_GUIDE = "show_banner_guide";

    /** The servers' addresses (BuildConfig), which the React Native pages get as their endpoints. */
    public static final String API = BuildConfig.URL_MAIN;
    public static final String FAPI = BuildConfig.URL_FMAIN;
    public static final String YAPI = BuildConfig.URL_YMAIN;
    public static final String TAPI = BuildConfig.URL_TMAIN;
    public static final String TURL = BuildConfig.URL_WEB_TMAIN;
    public static final String WWW = BuildConfig.URL_WEB_MAIN;
    public static final String UPLOAD = BuildConfig.URL_IMAIN;
    public static final String VIDEO_UPLOAD = BuildConfig.URL_VIDEO_MAIN;
    public static final String TRACK = BuildConfig.STATISTICAL_TRACK;
    public static final String TRACK_LOG = BuildConfig.STATISTICAL_LOG;
    public static final String AD_SHOW = BuildConfig.STATISTICAL_RES_SHOW;
    public static final String AD_CLICK = BuildConfig.STATISTICAL_RES_CLICK;

    /** The page that explains how to find a designer (the designer list's help). */
    public static String getDesignerNoteLink() {
        return AppConstants.aboutDesignerUrl;
    }

    /** The designer application form, which DesignerApplicationFormActivity shows. */
    public static String designerApplicationFormUrl() {
        return WWW + "designer/apply";
    }

    /** The shop sign-up page that the shop page's sign badge opens. */
    public static String getSignUrl() {
        return WWW + "shop/sign";
    }

    /** A brand's activity page; the activity's id follows. */
    public static String getActivityUrlPrefix() {
        return WWW + "activity/";
    }

    /** A shop's web home page; the shop's uid follows. */
    public static String getShopHomeUrl() {
        return WWW + "shop/home?shop_id=";
    }
}
