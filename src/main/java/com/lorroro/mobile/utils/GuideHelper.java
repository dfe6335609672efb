/*
 * Records per guide type whether a guide was shown, as a boolean under "ShowGuideHelper_" plus the
 * type number (type 3 becomes "ShowGuideHelper_3"). A type never marked reads as false.
 */
package com.lorroro.mobile.utils;

import android.content.Context;

import com.lorroro.base.utils.SpUtils;

public class GuideHelper {
    public static final String GUIDE_PREFIX = "ShowGuideHelper_";

    public static void markGuideShown(Context context, int type) {
        SpUtils.putBoolean(context, GUIDE_PREFIX + type, true);
    }

    public static boolean isGuideShown(Context context,int type) {
        return SpUtils.getBoolean(context, GUIDE_PREFIX + type, false);
    }
}
