/*
 * Shows a toast as a lottery draw nears, once for each threshold the remaining time crosses. start
 * records the time left, and schedule chains one CountDownTimer per threshold; each timer toasts
 * on finish and schedules the next. cancel sets a flag that stops a finishing timer from toasting
 * or chaining.
 */
package com.lorroro.m.ui.live.util

import android.os.CountDownTimer
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.app.JApplication

class LotteryCountdown {

    companion object {
        val thresholds = longArrayOf(3 * 60 * 1000L, 1 * 60 * 1000L)
        const val INTERVAL_MS = 60 * 1000L
    }

    private var reminderTimer: ReminderTimer? = null
    private var stageIndex = 0
    private var remainingMs = 0L
    private var cancelled = false

    fun start(timeMs: Long) {
        stageIndex = 0
        val thresholds = thresholds
        // Nothing is scheduled when the time left is already at or below the last threshold of one
        // minute.
        if (timeMs <= thresholds[thresholds.size - 1]) {
            cancel()
            return
        }
        remainingMs = timeMs
        schedule()
    }

    fun cancel() {
        cancelled = true
        reminderTimer?.cancel()
    }

    private fun schedule() {
        cancel()
        cancelled = false
        val thresholds = thresholds

        // Skips thresholds the remaining time has already reached: with 120000 ms left, the
        // three-minute stage is skipped and a 60000 ms timer is set for the one-minute toast.
        while (stageIndex < thresholds.size && remainingMs <= thresholds[stageIndex]) {
            stageIndex++
        }
        if (stageIndex >= thresholds.size) {
            return
        }

        val threshold = thresholds[stageIndex]
        val tickMs = remainingMs - threshold
        if (tickMs <= 0) {
            return
        }

        reminderTimer =
            ReminderTimer(threshold, tickMs)
        reminderTimer?.start()
        remainingMs = threshold
        stageIndex++
    }

    private inner class ReminderTimer(private val threshold: Long, millisInFuture: Long) :
        CountDownTimer(millisInFuture, INTERVAL_MS) {

        override fun onFinish() {
            if (cancelled) return
            ToastUtil.showToastText(
                JApplication.instance.applicationContext,
                "即将在${threshold / (60 * 1000L)}分钟后开奖"
            )
            schedule()
        }

        override fun onTick(millisUntilFinished: Long) {
            // do nothing
        }
    }
}
