/*
 * Click listener that reports the click to the analytics agent, then cancels the dialog it was
 * given.
 */
package com.lorroro.m.ui.brand.fragment

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.cancel()
    }
}
