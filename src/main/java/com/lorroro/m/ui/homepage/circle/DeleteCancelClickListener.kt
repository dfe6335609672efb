/*
 * Dialog button listener that only dismisses the dialog, shared as one stateless object.
 */
package com.lorroro.m.ui.homepage.circle

import android.content.DialogInterface

object DeleteCancelClickListener :DialogInterface.OnClickListener{
   override fun onClick(dialog: DialogInterface, which: Int) {
       dialog.dismiss()
   }
}
