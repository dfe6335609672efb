/*
 * Static preference accessors. Most methods delegate to one shared SharedPreferencesUtilProxy and
 * ignore their Context argument. getLong3 and putLong instead open the platform SharedPreferences
 * file named by PREFS_NAME in private mode. Longs written with putLong are read back with
 * getLong3, and those written with putLongCached are read back with getLongCached.
 */
package com.lorroro.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorroro.lib.datastore.SharedPreferencesUtilProxy;

public class SpUtils {
    public static final String PREFS_NAME = "hzhu";
    /**
     * A single proxy instance shared by every proxy-backed method.
     */
    private static final SharedPreferencesUtilProxy prefsProxy = new SharedPreferencesUtilProxy();

    /**
     * Passes false as the default value.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefsProxy.getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefsProxy.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefsProxy.getInt(key, defaultValue);
    }

    public static long getLongCached(Context context, String key, long defaultValue) {
        return prefsProxy.getLong(key, defaultValue);
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    /**
     * Passes null as the default value.
     */
    public static String getString(Context context, String key) {
        return prefsProxy.getString(key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefsProxy.getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefsProxy.put(key, Boolean.valueOf(value));
    }

    public static void putInt(Context context, String key, int value) {
        prefsProxy.put(key, Integer.valueOf(value));
    }

    public static void putLongCached(Context context, String key, long value) {
        prefsProxy.put(key, Long.valueOf(value));
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting a write failure.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        prefsProxy.put(key, value);
    }

    public static void remove(Context context, String key) {
        prefsProxy.remove(key);
    }
}
