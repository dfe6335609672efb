/*
 * Shows a bottom sheet with a phone number passed through newInstance: tapping the number opens
 * the dialer with it filled in, and Cancel closes the sheet. onCreateDialog builds the sheet and
 * reads the number from the arguments into phone. It then binds the views, so the text view shows
 * the number only after initData has run.
 */
package com.lorroro.m.ui.common

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R

class CallPhoneBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Empty until initData reads the argument, and an empty value turns the number tap into a
     * no-op.
     */
    private var phone = ""

    private lateinit var dialogView: View
    private lateinit var tvCancel: TextView
    private lateinit var tvPhone: TextView

    private fun initViews(dialogView: View) {
        tvCancel = dialogView.findViewById(R.id.tvCancel)
        tvPhone = dialogView.findViewById(R.id.tvPhone)
        tvPhone.text = phone

        tvCancel.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
        tvPhone.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. For example, phone "123" gives the uri tel:123.
            if (!TextUtils.isEmpty(phone)){
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:$phone")
                intent.data = data
                context?.startActivity(intent)
            }

        }
    }

    private fun initData() {
        arguments?.let {
            phone = it.getString(PHONE, "")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.myTransparentDialog)
        dialogView = View.inflate(context, R.layout.dialog_call_phone, null)
        bottomSheetDialog.setContentView(dialogView)

        // Must run before initViews, which copies phone into tvPhone.
        initData()
        initViews(dialogView)
        return bottomSheetDialog
    }

    companion object {
        const val PHONE = "PHONE"
        fun newInstance(phone:String): CallPhoneBottomDialogFragment {
            val dialog =  CallPhoneBottomDialogFragment()
            val bundle = Bundle()
            bundle.putString(PHONE,phone)
            dialog.arguments = bundle
            return dialog
        }
    }
}
