/*
 * Keeps a server-aligned clock and derives a time token from it. syncServerTime records the server
 * time, given in seconds, as milliseconds together with the device's elapsed-since-boot reading,
 * in memory, in AnalysisManager and in cached preferences. generateTimeToken adds the time elapsed
 * since that pair to the server time, reloading the pair from preferences when memory is empty and
 * falling back to the wall clock when both are still not set.
 */
package com.lorroro.mobile.utils;

import android.os.SystemClock;

import com.lorroro.analysis.AnalysisManager;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;

public class TimeUtils2 {
    public static String encrypt(String sourceStr) {
        return Md5Utils.INSTANCE.md5(sourceStr);
    }

    public static void syncServerTime(Long time) {
        JApplication.getInstance().firstTimeStamp = time * 1000L;
        JApplication.getInstance().lastTimeStamp = SystemClock.elapsedRealtime();

        AnalysisManager.INSTANCE.setStartTime(time * 1000L);
        AnalysisManager.INSTANCE.setEndTime(SystemClock.elapsedRealtime());

        SpUtils.putLongCached(JApplication.getInstance().getApplicationContext(),
                AppConstants.SERVER_TIME_MILLIS, JApplication.getInstance().firstTimeStamp);
        SpUtils.putLongCached(JApplication.getInstance().getApplicationContext(),
                AppConstants.SERVER_TIME_ELAPSED, JApplication.getInstance().lastTimeStamp);
    }

    public static String generateTimeToken() {
        if (JApplication.getInstance().firstTimeStamp == 0 || JApplication.getInstance().lastTimeStamp == 0) {
            JApplication.getInstance().firstTimeStamp = SpUtils.getLongCached(JApplication.getInstance().getApplicationContext(),
                    AppConstants.SERVER_TIME_MILLIS, 0);
            JApplication.getInstance().lastTimeStamp = SpUtils.getLongCached(JApplication.getInstance().getApplicationContext(),
                    AppConstants.SERVER_TIME_ELAPSED, 0);
        }
        long time;
        if (JApplication.getInstance().firstTimeStamp != 0 && JApplication.getInstance().lastTimeStamp != 0) {
            // elapsedRealtime keeps counting when the wall clock is changed, so the derived time
            // follows the server rather than the device setting.
            time = JApplication.getInstance().firstTimeStamp + SystemClock.elapsedRealtime() - JApplication.getInstance().lastTimeStamp;
        } else {
            time = System.currentTimeMillis();
        }
        // The reversed hex digits of the time are interleaved one by one with the digest of its
        // decimal form, stopping at the shorter string; 4096 gives hex 1000, reversed 0001, so the
        // output runs 0, d0, 0, d1, 0, d2, 1, d3, where d is the digest.
        String token = reverse(Long.toHexString(time));
        String tokenolluted = encrypt(String.valueOf(time) + "");

        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < Math.min(token.length(), tokenolluted.length()); index++) {
            sb.append(token.charAt(index)).append(tokenolluted.charAt(index));
        }
        return sb.toString();
    }

    private static String reverse(String sourceStr) {
        StringBuilder sb = new StringBuilder();
        for (int i = sourceStr.length() - 1; i >= 0; i--) {
            sb.append(sourceStr.charAt(i));
        }
        return sb.toString();
    }
}
