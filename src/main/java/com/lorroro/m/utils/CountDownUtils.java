package com.lorroro.m.utils;

import android.os.SystemClock;

import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.entity.MallActivityParams;

/**
 * Countdowns against the server's clock: an answer carries the server time, and the phone's
 * elapsed-realtime when it arrived (0 when nobody stamped it) tells how much of it has passed since.
 */
public class CountDownUtils {

    /** Milliseconds passed since the answer arrived. */
    private static long passedSince(long phoneElapsedTime) {
        return phoneElapsedTime > 0 ? Math.max(SystemClock.elapsedRealtime() - phoneElapsedTime, 0) : 0;
    }

    /** Starts the timer with the time left until endMillis, on the server's clock (all in ms). */
    public static void startCountDown(ITimer timer, long endMillis, long serverMillis, long phoneElapsedTime) {
        timer.start(endMillis - serverMillis - passedSince(phoneElapsedTime));
    }

    /** The server's time now in seconds, from the sys_time of the params and their arrival. */
    public static long getServerTime(MallActivityParams params) {
        return params.sys_time + passedSince(params.phone_time) / 1000;
    }
}
