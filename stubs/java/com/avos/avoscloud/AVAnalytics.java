/*
 * Stand-in for LeanCloud's AVAnalytics (cn.leancloud; no registry that this build reaches serves it): session,
 * event and app-open reports. This stand-in records and sends nothing.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.content.Intent;

public class AVAnalytics {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String event, String tag) {
    }

    public static void trackAppOpened(Intent intent) {
    }
}
