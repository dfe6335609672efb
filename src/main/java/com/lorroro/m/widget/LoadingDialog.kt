/*
 * A dialog that shows a full-screen loading animation. onViewCreated starts the animation and
 * onStop ends it. onStart makes the dialog cancelable, transparent and free of dimming.
 */
package com.lorroro.m.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorroro.m.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {
    /**
     * Null until onCreateView runs, so every use goes through safe calls.
     */
    var binding: DialogLoadingBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLoadingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With zero dim, the screen behind the dialog stays visible and unshaded around the
        // loading view.
        dialog?.window?.setDimAmount(0f)
    }

    override fun onStop() {
        super.onStop()
        binding?.loadingView?.loadingCompleteFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.loadingView?.showLoadingFullScreen()
    }

    companion object {
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }
}
