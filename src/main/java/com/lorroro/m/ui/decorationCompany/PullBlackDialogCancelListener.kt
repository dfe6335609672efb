/*
 * Cancels the given dialog when the attached view is tapped. Unlike dismiss(), cancel() also
 * triggers any cancel listener set on the dialog.
 */
package com.lorroro.m.ui.decorationCompany

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

private class PullBlackDialogCancelListener(private val dialog: Dialog) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(it: View) {
        VdsAgent.onClick(this, it)
        dialog.cancel()
    }

}
