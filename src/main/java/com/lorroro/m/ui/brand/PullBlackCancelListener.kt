/*
 * A click listener that only cancels the dialog it was given.
 */
package com.lorroro.m.ui.brand

import android.app.Dialog
import android.view.View

internal class PullBlackCancelListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.cancel()
    }

}
