/*
 * Click listener that cancels the given dialog, which runs its cancel listener before dismissing
 * it.
 */
package com.lorroro.m.ui.decoration.company.home

import android.app.Dialog
import android.view.View

/**
 *
 * DecorationCompanyFragment
 */

internal class CancelDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(it: View?) {
        dialog.cancel()
    }
}
