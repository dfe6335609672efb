/*
 * Runs a repeating 90-second cycle of one-second ticks that starts a looping Lottie animation 2
 * seconds in and stops it at 15 seconds. Only the timer in currentTimer is active: startCountDown
 * tears down the previous one before starting a new one. onFinish restarts the same timer, so the
 * cycle repeats until the observed Lifecycle is DESTROYED or has been collected. The timer then
 * resets its view and clears the shared slot.
 */
package com.lorroro.mobile.utils

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import java.lang.ref.WeakReference

object CountDownHelper {

    private const val LOG_TAG = "TAG"
    private const val TIMEOUT_MS = 90000L
    private const val INTERVAL_MS = 1000L

    /**
     * Shared slot for the single active timer. Both cancel paths set it to null.
     */
    private var currentTimer: LottieCountDownTimer? = null

    @JvmStatic
    fun cancelCurrentTimer() {
        currentTimer?.cancel()
        currentTimer = null
    }

    @JvmStatic
    @JvmOverloads
    fun startCountDown(lifecycle: Lifecycle, ivOperation: LottieAnimationView) {
        // A destroyed lifecycle would end the timer on its first tick, so none is created.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Stops the old timer, rewinds its animation view to frame 0 and clears the slot before
        // the replacement is stored.
        currentTimer?.cancelTimer()
        currentTimer = LottieCountDownTimer(lifecycle, ivOperation)
        currentTimer?.start()
    }

    class LottieCountDownTimer(owner: Lifecycle, ivOperation: LottieAnimationView) : CountDownTimer(TIMEOUT_MS, INTERVAL_MS) {

        /**
         * Weak references keep the timer from holding the view or lifecycle alive. cancelTimer
         * sets them to null, and after that every state check reads DESTROYED.
         */
        private var animationViewRef: WeakReference<LottieAnimationView>? = WeakReference(ivOperation)
        private var lifecycleRef: WeakReference<Lifecycle>? = WeakReference(owner)

        /**
         * Acts on the shared currentTimer, then resets and releases this instance's own view and
         * lifecycle.
         */
        fun cancelTimer() {
            currentTimer?.cancel()
            currentTimer = null
            animationViewRef?.run { get()?.cancelAnimation() }
            animationViewRef?.run { get()?.progress = 0F }
            animationViewRef?.run { get()?.clearAnimation() }
            animationViewRef = null
            lifecycleRef = null
        }

        /**
         * Restarts the shared timer for another 90-second cycle, so the 2 s and 15 s animation
         * points repeat every cycle.
         */
        override fun onFinish() {
            // A missing or garbage-collected lifecycle counts as DESTROYED.
            val state = lifecycleRef?.run { get()?.currentState } ?: Lifecycle.State.DESTROYED
            if (state === Lifecycle.State.DESTROYED) {
                cancelTimer()
                return
            }
            currentTimer?.start()
        }

        override fun onTick(tickUntilFinished: Long) {
            val state = lifecycleRef?.run { get()?.currentState } ?: Lifecycle.State.DESTROYED
            if (state === Lifecycle.State.DESTROYED) {
                cancelTimer()
                return
            }
            // Elapsed whole seconds in the cycle. For example, 88000 ms left gives time 88 and
            // tempTime 2, which starts the looping animation. 75000 ms left gives tempTime 15,
            // which stops it.
            val time = (tickUntilFinished / 1000).toInt()
            val tempTime = (TIMEOUT_MS / 1000).toInt() - time
            if (tempTime == 2) {
                animationViewRef?.run { get() }?.run {
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
            if (tempTime == 15) {
                animationViewRef?.run { get() }?.run {
                    cancelAnimation()
                    clearAnimation()
                }
            }
        }
    }
}
