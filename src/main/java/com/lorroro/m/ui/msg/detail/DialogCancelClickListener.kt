/*
 * Cancels the given dialog on click, closing it with no other action.
 */
package com.lorroro.m.ui.msg.detail

import android.app.Dialog
import android.view.View

internal class DialogCancelClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
