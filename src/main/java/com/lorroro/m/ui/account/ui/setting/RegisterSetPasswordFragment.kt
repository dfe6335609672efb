/*
 * Shows a single password field used to set, reset or verify a login password; the mode comes from
 * the pageType integer that newInstance stores in the arguments and onCreate reads back. While the
 * user types, the text is cut to 30 characters, and the tvNext view is made clickable only for
 * lengths 6 to 30. Clicks reach onClick through the binder. The next button rejects passwords that
 * RichTextSpans flags, then passes the text to the host activity if it implements
 * SetPasswordListener. That listener is captured in onAttach and cleared in onDetach.
 */
package com.lorroro.m.ui.account.ui.setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class RegisterSetPasswordFragment : BaseLifeCycleSupportFragment() {
    private var pageType: Int = 0

    /**
     * Set only while attached, and only when the activity implements the interface; when it is
     * null, next just hides the keyboard.
     */
    private var setPasswordListener: SetPasswordListener? = null

    interface SetPasswordListener {
        fun setPassword(password: String)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is SetPasswordListener) {
            setPasswordListener = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        setPasswordListener = null
    }

    companion object {
        /**
         * Storing pageType in the arguments bundle keeps it across fragment recreation; if the key
         * is missing, onCreate falls back to 0.
         */
        fun newInstance(pageType: Int): RegisterSetPasswordFragment {
            val fragment = RegisterSetPasswordFragment()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558966
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = arguments?.getInt("pageType") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.trackPage(activity!!, "registerSetPassword", null, "")
        // Starts disabled because the field is empty, and a length of 0 is below the 6-character
        // minimum.
        ViewStateHelper.setClickableWithBackground(view.findViewById<TextView>(R.id.tvNext), false)
        val etPassword = view.findViewById<EditText>(R.id.etPassword)
        etPassword.textChanges().subscribe {
            // Input is cut back to 30 characters
            if (it.toString().length > 30) {
                ToastUtil.showToastText(activity, "密码不得超过30个字符")
                // setText emits again with the shortened text, which passes the length check and
                // updates the button; setSelection(30) puts the cursor at the end. Pasting 35
                // characters, for example, shows the toast, cuts the text to 30, and then
                // re-enables tvNext because 30 is in 6..30.
                etPassword.setText(it.toString().substring(0, 30))
                view.findViewById<EditText>(R.id.etPassword).setSelection(30)
                return@subscribe
            }
            val password = it.toString()
            ViewStateHelper.setClickableWithBackground(view.findViewById<TextView>(R.id.tvNext), password.length in 6..30)
        }
        // Texts depend on the page type passed to newInstance
        when (pageType) {
            2 -> {
                view.findViewById<TextView>(R.id.tvTitle).text = "重置登录密码"
                view.findViewById<TextView>(R.id.tvNext).text = "完成"
            }
            1 -> {
                view.findViewById<TextView>(R.id.tvTitle).text = "验证登录密码"
                view.findViewById<TextView>(R.id.tvSubTitle).text = "请输入登录密码，以验证身份"
            }
            // Types 4 and 0 share the same title; any value not listed keeps the texts from the
            // layout.
            4 -> {
                view.findViewById<TextView>(R.id.tvTitle).text = "设置登录密码"
            }
            0 -> {
                view.findViewById<TextView>(R.id.tvTitle).text = "设置登录密码"
            }
        }
        view.findViewById<EditText>(R.id.etPassword).requestFocus()
        // Focus is requested first so that the keyboard shown here types into the password field.
        KeyboardUtils.showKeyboard(activity)
    }

    /**
     * Only the two views wired by the binder reach this method, and each click is reported to
     * VdsAgent before it is dispatched by id.
     */
    @OnClick(R.id.backButton, R.id.nextButton)
    @Instrumented
    fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        when (view.id) {
            R.id.backButton -> {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            R.id.nextButton -> {
                val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
                // The length range only gates the button; RichTextSpans decides the format
                // before the listener ever sees the password.
                if (RichTextSpans.containsSpecialChar(etPassword.text.toString())) {
                    ToastUtil.showToastText(activity, "密码格式不正确")
                    return
                }
                val listener = setPasswordListener
                if (listener != null) {
                    val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
                    listener.setPassword(etPassword.text.toString())
                }
                KeyboardUtils.hideKeyboard(activity)
            }
        }
    }
}
