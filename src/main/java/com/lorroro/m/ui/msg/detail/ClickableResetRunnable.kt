/*
 * Makes a view clickable again when run, undoing a temporary disable.
 */
package com.lorroro.m.ui.msg.detail

import android.view.View

internal class ClickableResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
