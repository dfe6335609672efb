/*
 * Keeps typed key-value settings in one private SharedPreferences file, named by PREFS_NAME,
 * through static get, put and remove helpers. Every helper uses the Context it is given, or the
 * application Context stored by init when it is given null, so init must run before any call
 * passes null. Writes go through Editor.apply, so later reads in the same process see the value at
 * once while the disk write happens in the background. init also creates the SpUtils instance that
 * getConfig hands out.
 */
package com.lorroro.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils2 {
    /**
     * Every helper opens the preferences file under this name, so all keys share one namespace and
     * the same key written with two types collides.
     */
    public static final String PREFS_NAME = "hzhu";
    /**
     * Stays null until init runs, and init replaces it on each call.
     */
    private static SpUtils config;
    /**
     * Used only when a helper is given a null Context; if init has not run, such a call ends in a
     * NullPointerException.
     */
    private static Context appContext;

    /**
     * Expected to be called once with the application Context; a shorter-lived Context held in
     * this static field would outlive its owner.
     */
    public static void init(Context appContext) {
        SpUtils2.appContext = appContext;
        config = new SpUtils();
    }


    /**
     * Throws instead of returning null, so a missing init shows up at the first use.
     */
    public static SpUtils getConfig() {
        if (config == null) {
            throw new RuntimeException("please init first!");
        }
        return config;
    }

    // 传入的 context 为 null 时使用 init 时保存的 appContext
    public static void putInt(Context context, String key, int value) {
        Context c = context != null ? context : appContext;
        // MODE_PRIVATE keeps the file to this app; Android returns the same SharedPreferences
        // object for the same name within a process.
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // apply returns at once and does not report failure, unlike commit, which blocks and
        // returns a boolean.
        editor.apply();
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; a key stored with another type makes getInt
        // throw ClassCastException.
        return settings.getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    public static boolean getBoolean2(Context context, String key) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An absent key reads as false, so it cannot be told apart from a stored false;
        // getBooleanDefault lets the caller choose the fallback.
        return settings.getBoolean(key, false);
    }

    public static boolean getBooleanDefault(Context context, String key, boolean defaultValue) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString2(Context context, String key) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null for an absent key, so callers must check for null.
        return settings.getString(key, null);
    }

    public static String getStringDefault(Context context, String key, String defaultValue) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        Context c = context != null ? context : appContext;
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Passing a null value acts the same as removing the key.
        editor.putString(key, value);
        editor.apply();
    }

    public static void remove2(Context context, String key) {
        Context c = context != null ? context : appContext;
        SharedPreferences isFirstPreference = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor isFirstEditor = isFirstPreference.edit();
        // Removing a key that does not exist changes nothing.
        isFirstEditor.remove(key).apply();
    }
}
