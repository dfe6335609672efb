/*
 * Dialog button handler that only dismisses the dialog and ignores a null one.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, p1: Int) {
        dialog?.dismiss()
    }
}
