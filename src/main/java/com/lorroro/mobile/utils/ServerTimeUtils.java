/*
 * Estimates server time from two stored stamps. It adds the elapsedRealtime passed since
 * lastTimeStamp to firstTimeStamp, and uses the device clock while either stamp is missing.
 */
package com.lorroro.mobile.utils;

import android.os.SystemClock;

import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;

import org.jetbrains.annotations.NotNull;

public final class ServerTimeUtils {

    @NotNull
    public static final ServerTimeUtils instance = new ServerTimeUtils();

    private ServerTimeUtils() {
    }

    public final long getServerTime() {
        // The stamps load lazily from preferences, and this is retried on every call while either
        // is still zero.
        if (JApplication.getInstance().firstTimeStamp == 0 || JApplication.getInstance().lastTimeStamp == 0) {
            JApplication.getInstance().firstTimeStamp = SpUtils.getLongCached(JApplication.getInstance().getApplicationContext(), AppConstants.FIRST_TIME_STAMP, 0L);
            JApplication.getInstance().lastTimeStamp = SpUtils.getLongCached(JApplication.getInstance().getApplicationContext(), AppConstants.LAST_TIME_STAMP, 0L);
        }
        // Example: firstTimeStamp 1,000,000, lastTimeStamp 50,000 and elapsedRealtime 80,000 give
        // 1,030,000. elapsedRealtime ignores wall-clock changes.
        long g = JApplication.getInstance().firstTimeStamp == 0 || JApplication.getInstance().lastTimeStamp == 0 ? System.currentTimeMillis() :
                JApplication.getInstance().firstTimeStamp + SystemClock.elapsedRealtime() - JApplication.getInstance().lastTimeStamp;
        return g;
    }
}
