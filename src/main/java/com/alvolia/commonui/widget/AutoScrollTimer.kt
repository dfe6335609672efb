package com.alvolia.commonui.widget

import android.os.CountDownTimer

/**
 * Only onFinish acts, once DELAY_TIME has passed since start.
 */
class AutoScrollTimer(private val view: AutoScrollView<*, *>) : CountDownTimer(AutoScrollView.DELAY_TIME, AutoScrollView.INTERVAL_TIME) {

    override fun onFinish() {
        // move the item that scrolled out to the end and scroll on
        view.scrollTo(0, 0)
        val first = view.getChildAt(0)
        view.removeViewAt(0)
        view.addView(first)
        view.scrollToNext()
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
