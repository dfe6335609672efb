/*
 * Stand-in for the Aliyun short-video SDK's FastClickUtil (com.aliyun.svideo; no registry that this build reaches
 * serves it): whether a click comes too soon (within half a second) after the previous one.
 */
package com.aliyun.svideo.base.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick;

    private FastClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < MIN_INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
