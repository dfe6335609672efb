/*
 * Holds the string keys the app stores under and thin accessors that pass each call straight on to
 * SpUtils, one pair per value type. Long values go through SpUtils' cached put/get pair, while
 * strings, booleans and ints use the plain ones. The version helpers read this app's own package
 * info and fall back to an empty name or code 0 when it can't be got.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorroro.base.utils.SpUtils;

/**
 * The app's preference keys and accessors. They read and write the same store as SpUtils, so a
 * value put here (service_id, userinfo, ...) is the one that SpUtils gets, and the other way round.
 */
public class SharedPrefenceUtil {
    /**
     * The key strings are what is actually stored: SHOW_OLD_PHOTO_GUIDE and SHOW_QUESTION_GUIDE
     * store under names ending in _v2. Changing any string here leaves values saved under the old
     * string unreachable.
     */
    public static final String USERINFO = "userinfo";
    public static final String VISITORTOKEN = "visitorToken";
    public static final String LOGIN_CACHE = "login_cache";
    public static final String THE_TIME_SERVER = "the_time_server";
    public static final String THE_TIME_NATIVE = "the_time_native";
    public static final String IS_EMULATOR = "is_emulator";
    public static final String LAST_PAGE = "last_page";
    public static final String UPLOAD_IMG_URL = "upload_img_url";
    public static final String SETTING_HIGH_PIC = "setting_high_pic";
    public static final String REGIST_BY_THIS_PHONE = "regist_by_this_phone";
    public static final String REGIST_BY_THIS_PHONE_COMPLETE_INFO = "regist_by_this_phone_complete_info";
    public static final String SHOW_IM_SHARE_GUIDE = "show_im_share_guide";
    public static final String SHOW_OLD_PHOTO_GUIDE = "show_old_photo_guide_v2";
    public static final String SHOW_ANOTHER_OLD_PHOTO_GUIDE = "show_another_old_photo_guide";
    public static final String SHOW_SEARCH_GUIDE = "show_search_guide";
    public static final String SHOW_QUESTION_GUIDE = "show_question_guide_v2";
    public static final String SHOW_QUESTION_COLLECT = "show_question_collect";

    /**
     * Writes through SpUtils.putString, so the value is visible to any reader of the same key,
     * here or in SpUtils.
     */
    public static void insertString(Context context, String key, String value) {
        SpUtils.putString(context, key, value);
    }

    /**
     * null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return SpUtils.getString(context, key);
    }

    public static void insertBoolean(Context context, String key, boolean value) {
        SpUtils.putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return SpUtils.getBoolean(context, key, defaultValue);
    }

    public static void insertInt(Context context, String key, int value) {
        SpUtils.putInt(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return SpUtils.getInt(context, key, defaultValue);
    }

    /**
     * Unlike the other types, longs use SpUtils' cached put/get pair. Keep every read and write of
     * a long key on that same pair, through getLong or SpUtils.getLongCached.
     */
    public static void insertLong(Context context, String key, long value) {
        SpUtils.putLongCached(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return SpUtils.getLongCached(context, key, defaultValue);
    }

    /**
     * Returns "" rather than null when the package info can't be read, so callers can concatenate
     * or compare it without a null check.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    /**
     * Returns 0 when the package info is unavailable, so a caller comparing against a stored code
     * sees any real code as newer.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Flags 0 asks for the basic PackageInfo with no extra sections. NameNotFoundException is
     * turned into null, which the two version getters map to their fallbacks.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
