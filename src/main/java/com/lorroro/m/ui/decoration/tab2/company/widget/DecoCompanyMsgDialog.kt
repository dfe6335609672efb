/*
 * Shows a message in a full-width dialog anchored to the bottom of the screen. `newInstance`
 * stores the message in the fragment arguments under `TYPE`, where it survives fragment
 * recreation. `onViewCreated` copies it into `tvDesc` and wires the close button. `onStart` then
 * reshapes the window: bottom gravity, full width, a slide animation style, no decor padding and a
 * transparent background.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogMsgDecocompanyBinding

class DecoCompanyMsgDialog : DialogFragment() {
    companion object {
        const val TYPE = "desc"
        fun newInstance(msg: String?): DecoCompanyMsgDialog {
            val dialog = DecoCompanyMsgDialog()
            Bundle().run {
                // A null message is stored as null. `getString(TYPE, "")` then returns "", so the
                // text shows empty.
                putString(TYPE, msg)
                dialog.arguments = this
            }
            return dialog
        }
    }

    private lateinit var viewBinding: DialogMsgDecocompanyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogMsgDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    private fun initView() {
        // Without arguments, for example when built without `newInstance`, neither the text nor
        // the close listener is set.
        arguments?.let {
            val msg = it.getString(TYPE, "")
            viewBinding.apply {
                tvDesc.text = msg
                ivClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // This runs in `onStart` because the dialog's window exists by then.
        val dialog = dialog
        val window = dialog?.window
        val layoutParams = dialog?.window?.attributes
        layoutParams?.let {
            it.gravity = Gravity.BOTTOM
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.apply {
            setWindowAnimations(R.style.AnimBottom)
            // Removing the decor padding, together with the MATCH_PARENT width, lets the content
            // span the whole screen width.
            decorView?.setPadding(0, 0, 0, 0)
            // The edited attributes are set back on the window so the new gravity and width take
            // effect.
            setAttributes(layoutParams)
            // A transparent window background means only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
