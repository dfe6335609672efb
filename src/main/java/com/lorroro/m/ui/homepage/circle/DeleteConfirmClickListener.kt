/*
 * Dialog confirm listener that keeps a delete view model and an id, and calls deletePhoto with
 * that id when clicked.
 */
package com.lorroro.m.ui.homepage.circle

import android.content.DialogInterface
import com.lorroro.m.ui.viewModel.DeleteViewModel

class DeleteConfirmClickListener(private val deleteViewModel: DeleteViewModel, private val id: String) :DialogInterface.OnClickListener{
   override fun onClick(dialog: DialogInterface, which: Int) {
       deleteViewModel.deletePhoto(id)
   }
}
