/*
 * Shows a bottom-sheet policy dialog whose description carries two link spans, with agree and
 * disagree buttons that forward the choice to a listener. onCreateDialog inflates the binding and
 * passes it to initViews, which sets the spans and click handlers. The listener must be set before
 * a button is tapped, or the choice is dropped.
 */
package com.lorroro.m.ui.homepage

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogHomePolicyBinding
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil

class HomePolicyDialog : BottomSheetDialogFragment() {

    var onDialogListener: OnDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.myTransparentDialog
        )
        val binding = DialogHomePolicyBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        initViews(binding)
        // Both the back press and outside taps are blocked, so the sheet closes only through one
        // of the two buttons.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initViews(binding: DialogHomePolicyBinding) {
        val fullText = binding.tvDesc.text
        val spannableText = SpannableStringBuilder(fullText)

        // Each link gets a fixed numeric pair rather than positions found in the text, so these
        // pairs must be rechecked whenever the tvDesc text changes.
        DialogUtil.addTrackedLinkSpan(
            context,
            spannableText,
            72,
            83,
            AppConstants.getLegoPage611Url()
        )
        DialogUtil.addTrackedLinkSpan(
            context,
            spannableText,
            84,
            100,
            AppConstants.getLegoPage612Url()
        )
        DialogUtil.applyLinkText(binding.tvDesc, spannableText)
        binding.btnDisagree.setOnClickListener {
            // The sheet is dismissed before the callback runs; if no listener is bound, the tap
            // only closes the sheet.
            dismiss()
            onDialogListener?.onCancel()
        }
        binding.btnAgree.setOnClickListener {
            dismiss()
            onDialogListener?.onPositive()
        }
    }

    interface OnDialogListener {
        fun onCancel()
        fun onPositive()
    }

    fun bindListener(onDialogListener: OnDialogListener) {
        this.onDialogListener = onDialogListener
    }

    companion object {
        fun newInstance(
        ): HomePolicyDialog {
            // The fragment gets an empty argument Bundle, so no values are passed in.
            return HomePolicyDialog().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }
}
