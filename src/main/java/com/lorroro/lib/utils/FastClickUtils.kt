package com.lorroro.lib.utils

import android.os.SystemClock

/**
 * Guards clicks against repeats: a click within [MIN_CLICK_INTERVAL] ms of the last
 * accepted one counts as fast.
 */
object FastClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
