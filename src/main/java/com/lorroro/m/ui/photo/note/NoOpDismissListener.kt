/*
 * Dismiss listener for the collection dialog that does nothing when the dialog closes.
 */
package com.lorroro.m.ui.photo.note

import android.content.DialogInterface
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog

internal object NoOpDismissListener : CollectionDialog.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // no-op
    }
}
