package com.alvolia.commonui.widget.indicator.utils;

import android.content.res.Resources;

/**
 * Size conversions of the indicator widgets, in pixels of the system display.
 */
public class IndicatorUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dipToPx(float dip) {
        return dpToPx(dip);
    }
}
