/*
 * Runs one shared five-second countdown that each second writes the remaining seconds plus S into
 * a weakly held TextView, then writes a final text and fires a one-shot callback; start2 binds
 * both before starting, reset cancels and drops them.
 */
package com.lorroro.m.ui.live.util

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference

object CountdownTextTimer : CountDownTimer(5000L, 1000L) {

    private var viewRef: WeakReference<TextView>? = null
    private var finishCallback: (() -> Unit)? = null

    fun reset() {
        this.cancel()
        viewRef?.clear()
        viewRef = null
        finishCallback = null
    }

    override fun onFinish() {
        val textView = viewRef?.get()
        textView?.text = "是的"
        viewRef?.clear()
        viewRef = null
        finishCallback?.invoke()
        finishCallback = null
    }

    override fun onTick(millisUntilFinished: Long) {
        val textView = viewRef?.get()
        // Seconds are floored and then incremented, so 4300 ms left shows 5S.
        textView?.text = "${(millisUntilFinished / 1000 + 1).toString()}S"
    }

    fun start2(textView: TextView, finishBlock: () -> Unit) {
        this.viewRef = WeakReference<TextView>(textView)
        this.finishCallback = finishBlock
        this.start()
    }

}
