/*
 * Acts as a verification-code button that counts down after it is pressed. The caller must
 * register it as a LifecycleObserver: ON_CREATE sets the initial label, and ON_DESTROY stops the
 * timer. `startCountDown` disables the view and runs a `CountDownTimer` for `defaultTime`, ticking
 * every `countDownInterval`, then re-enables it when the timer finishes. Changes to either
 * duration take effect only on the next start.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attributeSet),
    LifecycleObserver {

    var countDownTimer: CountDownTimer? = null

    /**
     * The default is 60,000 ms, which is 60 seconds.
     */
    var defaultTime = 1000L * 60
        set(value) {
            field = value
        }

    var countDownInterval = 1000L
        set(value) {
            field = value
        }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        isEnabled = true
        text = "获取验证码"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling stops ticks from writing to the view after its owner is destroyed. The label
        // is left as "重新获取" (get again).
        countDownTimer?.cancel()
        countDownTimer = null
        isEnabled = true
        text = "重新获取"
    }


    fun startCountDown(callback: ((isFinish: Boolean) -> Unit)? = null) {
        isEnabled = false
        // Each call cancels any running timer and builds a new one with the current callback
        // and durations.
        countDownTimer?.cancel()
        countDownTimer = null
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(defaultTime, countDownInterval) {
                override fun onFinish() {
                    isEnabled = true
                    text = "重新获取"
                    isEnabled = true
                    callback?.invoke(true)
                }

                override fun onTick(time: Long) {
                    // Integer division truncates, so 59,999 ms left shows "59秒". The callback gets
                    // false on each tick and true once, on finish.
                    text = "${time / 1000}秒"
                    callback?.invoke(false)
                }
            }
        }
        countDownTimer?.start()
    }

}
