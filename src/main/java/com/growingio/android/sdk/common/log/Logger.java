/*
 * Static front for logging that prefixes every tag and forwards to one shared ILogger, which
 * starts as an ErrorLogger and can be swapped with setLogger.
 */
package com.growingio.android.sdk.common.log;

/**
 * Logger 日志打印类
 */
public class Logger {
    private static ILogger sLogger;

    /**
     * Prepended to each tag, so tag "Net" is logged as "GTouch.Net".
     */
    private static final String TAG_PREFIX = "GTouch.";

    static {
        sLogger = new ErrorLogger();
    }

    public static void d(final String TAG, final String msg) {
        sLogger.d(TAG_PREFIX + TAG, msg);
    }

    public static void e(final String TAG, final String msg) {
        sLogger.e(TAG_PREFIX + TAG, msg);
    }

    public static void e(final String TAG, final Throwable e) {
        if (e == null) {
            return;
        }
        sLogger.e(TAG_PREFIX + TAG, e.getMessage(), e);
    }

    /**
     * A null throwable ends the call, so msg is not logged either.
     */
    public static void e(final String TAG, final String msg, Throwable e) {
        if (e == null) {
            return;
        }
        sLogger.e(TAG_PREFIX + TAG, msg, e);
    }

    public static ILogger getLogger() {
        return sLogger;
    }

    public static void setLogger(ILogger logger) {
        Logger.sLogger = logger;
    }

}
