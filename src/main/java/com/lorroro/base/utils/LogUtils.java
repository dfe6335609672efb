/*
 * Thin wrappers over the Logger library at verbose, info, warn and error levels. Each method takes
 * either an explicit tag or a Context, whose runtime simple class name becomes the tag. The
 * exception variants append a newline and the text from Log.getStackTraceString to the message.
 * All output is gated on DEBUG.
 */
package com.lorroro.base.utils;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtils {

    /**
     * A compile-time true, so every method logs. Setting it to false silences every method.
     */
    private static final boolean DEBUG = true;

    public static void verboseFromContext(Context context, String msg) {
        if (DEBUG) {
            Logger.t(context.getClass().getSimpleName()).v(msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (DEBUG) {
            Logger.t(tag).v(msg);
        }
    }

    public static void errorFromContext(Context context, String msg) {
        if (DEBUG) {
            // Unlike the other Context variants, the error tag carries a prefix. For example, a
            // context of class MainActivity gives the tag "com.lorroro.base MainActivity".
            Logger.t("com.lorroro.base " + context.getClass().getSimpleName()).e(msg);
        }
    }

    public static void error(String tag, String msg) {
        if (DEBUG) {
            Logger.t(tag).e(msg);
        }
    }

    public static void infoFromContext(Context context, String msg) {
        if (DEBUG) {
            Logger.t(context.getClass().getSimpleName()).i(msg);
        }
    }

    public static void info(String tag, String msg) {
        if (DEBUG) {
            Logger.t(tag).i(msg);
        }
    }

    public static void warnFromContext(Context context, String msg) {
        if (DEBUG) {
            Logger.t(context.getClass().getSimpleName()).w(msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (DEBUG) {
            Logger.t(tag).w(msg);
        }
    }

    public static void warnWithException(String tag, String msg, Exception e) {
        if (DEBUG) {
            Logger.t(tag).w(msg + "\n" + Log.getStackTraceString(e));
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable throwable) {
        if (DEBUG) {
            Logger.t(tag).w(msg + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
