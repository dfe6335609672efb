/*
 * Shows a small dialog whose text and up to two buttons are styled from a SystemDialogBean passed
 * in the fragment arguments. newInstance stores the bean under "dialogBean", onCreate reads it
 * back, and onViewCreated fills the views only when it was found. A fragment built without
 * newInstance therefore keeps its layout as inflated. Color fields arrive as strings for
 * Color.parseColor, and empty values keep the layout's defaults.
 */
package com.lorroro.dialog.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseFragmentDialog
import com.lorroro.dialog.databinding.DDialogSmallBinding
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean

class DialogSmallFragment : BaseFragmentDialog<DDialogSmallBinding>() {

    companion object {
        /**
         * A null bean is still put in the bundle; onViewCreated then skips all setup.
         */
        fun newInstance(bean: SystemDialogBean?): DialogSmallFragment {
            val args = Bundle()
            args.putParcelable("dialogBean", bean)
            val fragment = DialogSmallFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var systemDialogBean: SystemDialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Read in onCreate so the bean is set before onViewCreated checks it.
            systemDialogBean = requireArguments().getParcelable("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (systemDialogBean != null) {
            initViewModel()
            initDialog()
        }
    }

    private fun initViewModel() {

    }

    private fun initDialog() {
        // Needs popup_info to be non-null whenever the bean is, or the second !! throws.
        val popupInfo = systemDialogBean!!.popup_info!!
        if (!TextUtils.isEmpty(popupInfo.title)) {
            viewBinding.tvDesc.text = popupInfo.title
            if (!TextUtils.isEmpty(popupInfo.title_color)) {
                viewBinding.tvDesc.setTextColor(Color.parseColor(popupInfo.title_color))
            }
            // Zero keeps the layout's text size; any other value is applied in sp.
            if (popupInfo.title_size != 0) {
                viewBinding.tvDesc.setTextSize(popupInfo.title_size.toFloat())
            }
        } else {
            viewBinding.tvDesc.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.tvDesc, View.GONE)
        }
        // A null list leaves both buttons as inflated; for example, one entry hides the right
        // button and fills the left, while zero or three or more entries hide the whole button
        // row.
        if (popupInfo.button_list != null) {
            if (popupInfo.button_list!!.size == 2) {
                initButton(popupInfo.button_list!![0], viewBinding.tvButtonL)
                initButton(popupInfo.button_list!![1], viewBinding.tvButtonR)
            } else if (popupInfo.button_list!!.size == 1) {
                viewBinding.tvButtonR.visibility = View.GONE
                VdsAgent.onSetViewVisibility(viewBinding.tvButtonR, View.GONE)
                initButton(popupInfo.button_list!![0], viewBinding.tvButtonL)
            } else {
                viewBinding.llButton.visibility = View.GONE
                VdsAgent.onSetViewVisibility(viewBinding.llButton, View.GONE)
            }
        }
    }

    private fun initButton(info: SystemButtonInfo, view: TextView) {
        if (!TextUtils.isEmpty(info.background_color)) {
            // The corner radius of 3f is in pixels, and a malformed color string makes parseColor
            // throw IllegalArgumentException.
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(info.background_color))
            drawable.cornerRadius = 3f
            view.background = drawable
        }
        if (!TextUtils.isEmpty(info.color)) {
            view.setTextColor(Color.parseColor(info.color))
        }
        // The title is set even when it is null or empty.
        view.text = info.title
    }
}
