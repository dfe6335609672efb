/*
 * Each level resolves its tag through tag() and turns msg into text with String.valueOf, so a null
 * message logs as "null".
 */
package com.lorroro.m.utils;

import android.util.Log;

import com.lorroro.m.BuildConfig;

/**
 * 调试日志：只在 debug 包里输出，tag 可以是字符串或页面对象（取其类名）。
 */
public class HHZLOG {

    /**
     * A null tag falls back to "HHZLOG".
     */
    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "HHZLOG" : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, Object msg) {
        if (BuildConfig.DEBUG) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, Object msg) {
        if (BuildConfig.DEBUG) Log.e(tag(tag), String.valueOf(msg));
    }

    public static void i(Object tag, Object msg) {
        if (BuildConfig.DEBUG) Log.i(tag(tag), String.valueOf(msg));
    }
}
