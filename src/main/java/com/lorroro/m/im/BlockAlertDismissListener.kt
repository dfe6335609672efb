/*
 * Dialog button listener that dismisses the dialog, if one is given, for any button.
 */
package com.lorroro.m.im

import android.content.DialogInterface

internal object BlockAlertDismissListener : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface?, which: Int) {
        d?.dismiss()
    }
}
