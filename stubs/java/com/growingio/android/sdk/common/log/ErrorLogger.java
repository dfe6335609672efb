/*
 * Stand-in for the GrowingIO SDK's default logger (common.log): errors go to the Android log, debug
 * messages too; no registry that this build reaches serves it.
 */
package com.growingio.android.sdk.common.log;

import android.util.Log;

public class ErrorLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
