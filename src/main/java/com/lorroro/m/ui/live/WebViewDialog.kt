/*
 * Shows a dialog that hosts a HhzWebviewFragment for the URL given to newInstance. onCreate reads
 * the URL from the arguments. onStart sizes and places the window by orientation. onViewCreated
 * adds the web fragment into fl_content once.
 */
package com.lorroro.m.ui.live

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogWithFragmentBinding
import com.lorroro.m.ui.h5.HhzWebviewFragment

/**
 * @description 加载Web页面的弹窗
 */

class WebViewDialog : WeakBaseViewBindingDialogFragment() {
    private var mViewBinding: DialogWithFragmentBinding? = null
    /**
     * Stays empty when no URL argument was supplied.
     */
    private var mUrl = ""

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        mViewBinding = DialogWithFragmentBinding.inflate(inflater)
        return mViewBinding as DialogWithFragmentBinding
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The key must match the one written in newInstance.
        mUrl = arguments?.getString("args_user_info") ?: ""
    }

    override fun onDestroyView() {
        // Drops the binding reference once the view is gone so the close button listener is not
        // reached through a dead view.
        mViewBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val attrs = it.attributes
            attrs.dimAmount = 0F
            // Any orientation other than portrait, including a missing activity, is treated as
            // landscape.
            val landscape = activity?.resources?.configuration?.orientation !=  Configuration.ORIENTATION_PORTRAIT
            if (landscape) {
                attrs.gravity = Gravity.RIGHT
                attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Width is 48% of DisplayUtils.getScreenHeight(), e.g. 1080 gives 518 px, with the
                // dialog pinned to the right at full height.
                attrs.width = (DisplayUtils.getScreenHeight() * 0.48f).toInt()
                it.setWindowAnimations( R.style.AnimRight)
                attrs.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
            } else {
                // In portrait only the height changes, to 70% of the screen height, e.g. 2000
                // gives 1400 px.
                attrs.height = (DisplayUtils.getScreenHeight() * 0.7f).toInt()
            }
            // Reassigning the attributes makes the window apply the changed values.
            it.attributes = attrs
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // 关闭按钮
        mViewBinding?.ivClose?.setOnClickListener { dismiss() }

        // 添加内容
        if (childFragmentManager.findFragmentByTag(HhzWebviewFragment::class.java.simpleName) == null) {
            // The tag lookup stops a second web fragment being added when the child fragment
            // manager has already restored one.
            childFragmentManager.beginTransaction()
                    .add(R.id.fl_content, HhzWebviewFragment.newInstance(mUrl), HhzWebviewFragment::class.java.simpleName)
                    .commit()
        }
    }

    companion object {
        // 新建对象
        fun newInstance(url: String): WebViewDialog {
            return WebViewDialog().apply {
                arguments = Bundle().apply {
                    putString("args_user_info", url)
                }
            }
        }
    }
}
