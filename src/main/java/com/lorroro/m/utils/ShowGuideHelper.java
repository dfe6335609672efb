/*
 * Records, per guide type, whether a guide was dismissed, as a boolean preference keyed by TAG
 * plus the type; types never dismissed read false.
 */
package com.lorroro.m.utils;

import android.content.Context;

public class ShowGuideHelper {
    public static final String TAG = "ShowGuideHelper_";

    public static boolean hasShowGuide(Context context, int type) {

        return SharedPrefenceUtil.getBoolean(context, TAG + type, false);
    }

    public static void dismissGuide(Context context, int type) {
        SharedPrefenceUtil.insertBoolean(context, TAG + type, true);
    }
}
