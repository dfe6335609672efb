/*
 * Bottom dialog that shows a title and a message handed in through arguments, with a close button.
 * newInstance stores both strings in a Bundle. onViewCreated reads them back and leaves a view's
 * layout text in place when its value is null. onStart makes the dialog cancelable and sets its
 * window to two thirds of the screen height.
 */
package com.lorroro.m.widget

import android.os.Bundle
import android.view.View
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.DialogWebCommonShowMessageBinding

class WebShowMessageDialogFragment : BaseBottomDialogFragment<DialogWebCommonShowMessageBinding>() {

    companion object {
        private const val MAIN_TITLE = "main_title"
        private const val MAIN_DETAIL = "main_detail"
        fun newInstance(title: String?, detail: String?): WebShowMessageDialogFragment {
            return WebShowMessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MAIN_TITLE, title)
                    putString(MAIN_DETAIL, detail)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // two thirds of the screen height
            lp.height = (DisplayUtils.getScreenHeight() / 3 * 2.0f).toInt()
            dialogWindow.attributes = lp
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The literal equals MAIN_TITLE's value, so it reads what newInstance stored.
        val title = arguments?.getString("main_title")

        title?.let {
            viewBinding.tvTitle.text = it
        }

        arguments?.getString(MAIN_DETAIL)?.let {
            viewBinding.tvMessage.text = it
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
