package com.lorroro.m.utils;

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

    /** "1" while the home feed's banner guide is still to be shown. */
    public static final String SHOW_BANNER_GUIDE = "show_banner_guide";

    /** The page that explains how to find a designer (the designer list's help). */
    public static String getDesignerNoteLink() {
        return AppConstants.aboutDesignerUrl;
    }
}
