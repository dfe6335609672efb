/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.lorroro.m.im

import android.content.DialogInterface

internal object BlackDialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
