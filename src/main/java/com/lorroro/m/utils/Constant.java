package com.lorroro.m.utils;

import com.lorroro.m.BuildConfig;
import com.lorroro.mobile.utils.AppConstants;

/**
 * Server addresses, folders and web pages as the older screens name them; the addresses start
 * from BuildConfig and the upload one follows the domain config (RetrofitFactory).
 */
public class Constant {
    public static String URL_MAIN = BuildConfig.URL_MAIN;
    public static String URL_TMAIN = BuildConfig.URL_TMAIN;
    public static String URL_YMAIN = BuildConfig.URL_YMAIN;
    public static String URL_FMAIN = BuildConfig.URL_FMAIN;
    public static String ORI_URL_IMAIN = BuildConfig.URL_IMAIN;
    public static String URL_IMAIN = ORI_URL_IMAIN;
    public static String URL_WEB_MAIN = BuildConfig.URL_WEB_MAIN;
    public static String URL_WEB_TMAIN = BuildConfig.URL_WEB_TMAIN;
    public static String URL_VIDEO_MAIN = BuildConfig.URL_VIDEO_MAIN;
    public static String STATISTICAL_LOG = BuildConfig.STATISTICAL_LOG;
    public static String STATISTICAL_TRACK = BuildConfig.STATISTICAL_TRACK;
    public static final String STATISTICAL_RES_CLICK = BuildConfig.STATISTICAL_RES_CLICK;
    public static final String STATISTICAL_RES_SHOW = BuildConfig.STATISTICAL_RES_SHOW;

    public static final String FILE_PATH = AppConstants.CACHE_DIR;
    public static final String DRAFT_FILE_PATH = AppConstants.DRAFT_DIR;
    // where CrashHandler writes its trace files (under the app's own external folder)
    public static final String DEBUG_EXTERNAL_PATH = AppConstants.advanceDir + "/debug";
    public static final String VIDEO_ACCESS_ID = AppConstants.VIDEO_ACCESS_ID;
    // Shortest video, in seconds, that may be picked for a note.
    public static final int VIDEO_MIN_TIME = 3;

    public static final String USER_PROTOCOL = AppConstants.getServiceAgreementUrl();
    public static final String DESIGNER_PROTOCOL = AppConstants.designerProtocolUrl;
    public static final String APPLICATION_REGULATION = AppConstants.getApplicationRegulationsUrl();
    public static final String SHE_QU_GONG_YUE = AppConstants.communityConventionUrl;
    // 整屋案例's help page (ShareFragment's vh_note)
    public static final String ZHENG_WU_AN_LI = AppConstants.baseUrl + "help/wholehouse";
    public static final String HAVE_PROBLEM = AppConstants.getProblemsUrl();
}
