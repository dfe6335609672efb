/*
 * Click listener that cancels the dialog it was built with.
 */
package com.lorroro.m.im

import android.app.Dialog
import android.view.View

internal class MoreDialogCancelListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.cancel()
    }
}
