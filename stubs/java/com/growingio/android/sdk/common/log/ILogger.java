/*
 * Stand-in for the GrowingIO SDK's logger interface (common.log), which the SDK's Logger hands its
 * messages to; no registry that this build reaches serves it.
 */
package com.growingio.android.sdk.common.log;

public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
