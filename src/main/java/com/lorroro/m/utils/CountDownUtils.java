package com.lorroro.m.utils;

import android.os.SystemClock;

import com.entity.MallActivityParams;

/**
 * Countdown times of the mall's activities, which the server sends in seconds with its own time (sys_time)
 * and which the app stamps with SystemClock.elapsedRealtime() (phone_time) when they arrive.
 */
public class CountDownUtils {

    /** The server's time now, in seconds: sys_time plus the seconds the phone has run since phone_time. */
    public static long getServerOffset(MallActivityParams timeDown) {
        return timeDown.sys_time + (SystemClock.elapsedRealtime() - timeDown.phone_time) / 1000L;
    }
}
