/*
 * Estimates server time from device clocks, keeping an offset only when the local clock is off by
 * more than MAX_ERROR.
 */
package com.growingio.android.sdk.gtouch.utils;

import android.os.SystemClock;

public final class TimeUtil {

    private static final long MAX_ERROR = 5 * 60 * 1000;

    /**
     * Zero means System.currentTimeMillis is used directly; otherwise this holds server time minus
     * elapsedRealtime at the last sync.
     */
    private static long sTimeDiff = 0;

    //获取手机开机时间 开机后就一直计时 包括手机的休眠时间
    public static long getMeasuringTime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getServerCurrentTime() {
        return sTimeDiff == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime() + sTimeDiff;
    }

    public static void setServerCurrentTime(final long time) {
        // If the server is ten minutes ahead, the offset makes getServerCurrentTime follow
        // elapsedRealtime and ignore later wall-clock changes.
        if (Math.abs(time - System.currentTimeMillis()) > MAX_ERROR) {
            sTimeDiff = time - SystemClock.elapsedRealtime();
        } else {
            sTimeDiff = 0;
        }
    }
}
