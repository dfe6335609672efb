/*
 * Click handler for the dialog's call button: if view f is visible, it copies the text in
 * binding.c into the view model's userPhone, then always asks the view model for the virtual
 * phone.
 */
package com.lorroro.m.ui.decoration.company.widget

import android.view.View
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding

internal class CallButtonClickListener(
    private val binding: DialogVirtualphoneDecocompanyBinding,
    private val dialog: DecoCompanyVirtualPhoneDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (dialog.viewBinding.f.visibility == View.VISIBLE) {
            val etTel = binding.c
            dialog.viewModel.userPhone = etTel.text.toString()
        }
        dialog.viewModel.getVirtualPhone()
    }
}
