/*
 * Shows a phone-and-password login screen whose options come from a LoginParmas argument, and
 * hands each login or navigation choice either to the hosting activity through
 * LoginOperationListener or to RouteNavigator. The arguments are read in onCreate, the listener is
 * bound in onAttach and dropped in onDetach, and onViewCreated wires the views, so the fragment
 * must be built with newInstance. Two text-change streams enable the login button on a lighter
 * check than the one onClick applies before it calls loginWithPhone.
 */
package com.lorroro.m.ui.account.ui.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.listener.LoginOperationListener
import com.lorroro.m.ui.account.bean.LoginParmas
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.m.utils.ApiConstants
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * <pre>
 *     @desc   : 用户注册登录页面
 * </pre>
 */
class GuestAccountLoginFragment : BaseLifeCycleSupportFragment(), View.OnClickListener {
    /**
     * Set in onCreate from the arguments bundle; the !! there throws if the fragment was built
     * without newInstance, and a read before onCreate throws because the lateinit is still unset.
     */
    lateinit var entryParams: LoginParmas
    /**
     * Null when the host activity does not implement the interface, or after onDetach; every use
     * is a null-safe call, so the matching taps then do nothing.
     */
    private var loginOperationListener: LoginOperationListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_guest_account_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entryParams = arguments?.getParcelable<LoginParmas>("entryParams")!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is LoginOperationListener) {
            loginOperationListener = activity as LoginOperationListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RxBinding's textChanges emits the current text as soon as it subscribes and then again
        // on each edit; a phone change enables the button only if the trimmed phone and trimmed
        // password are both non-empty, where trim drops every char up to and including the space
        // character.
        requireView().findViewById<EditText>(R.id.etTel).textChanges().subscribe { text ->
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvLoginAccountButton), text.toString().trim { it <= ' ' }.isNotEmpty() && requireView().findViewById<EditText>(R.id.etPassword).text.toString().trim { it <= ' ' }.isNotEmpty())
        }
        // A password change applies a stricter test: a trimmed password of at least 6 chars plus a
        // non-empty phone, so typing "12345" leaves the button disabled and "123456" enables it.
        requireView().findViewById<EditText>(R.id.etPassword).textChanges().subscribe { text ->
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvLoginAccountButton), text.toString().trim { it <= ' ' }.length >= 6 && requireView().findViewById<EditText>(R.id.etTel).text.toString().trim { it <= ' ' }.isNotEmpty())
        }
        // Forces the disabled state after both initial emissions, so the button starts off until
        // the user types.
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvLoginAccountButton), false)
        if (entryParams.isWechatInstall) {
            requireView().findViewById<View>(R.id.lin_weixin).setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE, unlike GONE, keeps the WeChat row's space in the layout.
            requireView().findViewById<View>(R.id.lin_weixin).setVisibility(View.INVISIBLE)
        }
        if (entryParams.phoneNumber != null) {
            // Prefilling fires the phone stream, which still yields disabled because the password
            // is empty; the cursor is then placed after the last character.
            requireView().findViewById<EditText>(R.id.etTel).setText(entryParams.phoneNumber)
            requireView().findViewById<EditText>(R.id.etTel).setSelection(entryParams.phoneNumber.length)
        }
        requireView().findViewById<View>(R.id.tvFindPassword).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvVerifyCodeLogin).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvAreaNum).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvDesinerRegist).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_weixin).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_sina).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_qq).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvProtocol).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvPrivacy).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvLoginAccountButton).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ivBack).setOnClickListener(this)
        // Focus and keyboard go to the phone field on each view creation; onPause hides the
        // keyboard again.
        requireView().findViewById<EditText>(R.id.etTel).requestFocus()
        KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.etTel).context)
    }

    override fun onDetach() {
        super.onDetach()
        loginOperationListener = null
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.etTel).context)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvFindPassword -> {
                RouteNavigator.toFindPassword(true, false, 2)
            }
            R.id.tvDesinerRegist -> loginOperationListener?.toDesignerRegist()
            R.id.lin_weixin -> loginOperationListener?.loginWithWeixin()
            R.id.lin_sina -> loginOperationListener?.loginWithSina()
            R.id.lin_qq -> loginOperationListener?.loginQQ()
            R.id.tvLoginAccountButton -> {
                // Both values are trimmed the same way as in the streams, so surrounding spaces
                // never reach loginWithPhone.
                val mobile = requireView().findViewById<EditText>(R.id.etTel).text.toString().trim { it <= ' ' }
                val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString().trim { it <= ' ' }

                // An empty mobile returns early, as does the 6–30 length rule, which an empty
                // password also fails (length 0).
                if (mobile.isEmpty()) {
                    ToastUtil.showToastText(activity, "请输入手机号！")
                    return
                }
                if (password.isEmpty()) {
                    ToastUtil.showToastText(activity, "请输入密码！")
                }
                if (password.length < 6 || password.length > 30) {
                    ToastUtil.showToastText(activity, "密码6~30位！")
                    return
                }
                // Reached only with a non-empty phone and a password of 6 to 30 chars; the
                // keyboard is hidden after the listener call.
                loginOperationListener?.loginWithPhone(mobile, password)
                KeyboardUtils.hideKeyboard(activity)
            }
            // The class's simple name is passed as the first argument of the web route.
            R.id.tvProtocol -> RouteNavigator.toWeb(GuestAccountLoginFragment::class.java.simpleName, ApiConstants.getProtocolUrl())
            R.id.tvPrivacy -> RouteNavigator.toWeb(GuestAccountLoginFragment::class.java.simpleName, ApiConstants.getPrivacyUrl())
            R.id.ivBack -> loginOperationListener?.toNewLogin("")
            // Passes the trimmed phone when one was typed, otherwise an empty string.
            R.id.tvVerifyCodeLogin -> {
                val input = requireView().findViewById<EditText>(R.id.etTel).text.toString()
                if (input.trim().isNotEmpty()) {
                    if (loginOperationListener != null) {
                        loginOperationListener!!.toIdentityLogin(requireView().findViewById<EditText>(R.id.etTel).text.toString().trim())
                    }
                } else {
                    loginOperationListener?.toIdentityLogin("")
                }
            }
            // Shown through the child fragment manager, tagged with the dialog's class name.
            R.id.tvAreaNum -> AreaNumDialogFragment().show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Prepends a plus sign to the given code, e.g. "1" becomes "+1"; it needs the view to exist,
     * since requireView throws otherwise.
     */
    fun setAreaNum(code: String) {
        requireView().findViewById<TextView>(R.id.tvAreaNum).text = "+$code"
    }

    companion object {

        /**
         * Stores the params under the key that onCreate reads back.
         */
        fun newInstance(entryParams: LoginParmas): GuestAccountLoginFragment {
            val f = GuestAccountLoginFragment()
            val b = Bundle()
            b.putParcelable("entryParams", entryParams)
            f.arguments = b
            return f
        }
    }

}
