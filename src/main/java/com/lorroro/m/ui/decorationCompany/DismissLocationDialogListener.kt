/*
 * Dismisses the location prompt on its negative button; a null dialog is ignored.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.DialogInterface

internal object DismissLocationDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, p1: Int) {
        dialog?.dismiss()
    }
}
