/*
 * Stand-in for Baidu Mobstat's StatService (no registry that this build reaches serves it): page and session
 * reports. This stand-in records and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugOn(boolean debug) {
    }
}
