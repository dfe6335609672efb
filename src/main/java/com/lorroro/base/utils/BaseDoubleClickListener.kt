/*
 * Tells single from double clicks by counting clicks and deciding 400 ms after the first one.
 */
package com.lorroro.base.utils

import android.os.Handler
import android.view.View

abstract class BaseDoubleClickListener : View.OnClickListener {

    private var clickCount = 0
    private val handler by lazy { Handler() }

    override fun onClick(v: View) {
        clickCount++
        handler.postDelayed({
            if (clickCount == 1) {
                this.onSingleClick(v)
            } else if (clickCount == 2) {
                this.onDoubleClick(v)
            }
            // The first callback to run decides the outcome. Removing the other callbacks and then
            // resetting the count means three or more clicks trigger neither callback.
            handler.removeCallbacksAndMessages(null)
            clickCount = 0
        }, CLICK_DELAY_MS.toLong())
    }

    abstract fun onSingleClick(v: View?)

    abstract fun onDoubleClick(v: View?)

    companion object {
        private const val CLICK_DELAY_MS = 400
    }
}
