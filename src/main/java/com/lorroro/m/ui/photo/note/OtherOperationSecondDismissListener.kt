/*
 * Stateless dialog button handler that closes the dialog and ignores which button fired.
 */
package com.lorroro.m.ui.photo.note

import android.content.DialogInterface

internal object OtherOperationSecondDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
