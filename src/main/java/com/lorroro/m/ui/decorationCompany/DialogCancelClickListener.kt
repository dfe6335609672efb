/*
 * Cancels the given dialog on any click; FollowClickListener uses it for its confirm dialog's
 * cancel button.
 */
package com.lorroro.m.ui.decorationCompany

import android.app.Dialog
import android.view.View

class DialogCancelClickListener(private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        dialog.cancel()
    }
}
