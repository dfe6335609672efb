/*
 * Dialog button listener that dismisses a non-null dialog, whatever button was pressed.
 */
package com.lorroro.m.im

import android.content.DialogInterface

internal object SetInputMenuDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
