/*
 * Shows a login screen where the user signs in with a phone number and a texted verification code,
 * and forwards each action to the hosting activity when it implements LoginOperationListener.
 * newInstance stores the LoginParmas argument and onCreate reads it back. onViewCreated sets up
 * text watchers that enable the next button only for a non-empty phone and a 6-character code,
 * restores the send-code countdown from nextGetCodeTime and registers every click listener.
 * onClick checks China numbers before sending a code or logging in. The public sendCodeFailed and
 * setAreaNum reset the countdown or show an area code, and both need the view to exist.
 */
package com.lorroro.m.ui.account.ui.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.util.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.listener.LoginOperationListener
import com.lorroro.m.ui.account.bean.LoginParmas
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.m.utils.ApiConstants
import com.lorroro.m.utils.CountDownTextTimer
import com.lorroro.m.utils.DeviceInfoUtils
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.m.utils.StringUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges
import kotlinx.android.synthetic.main.fragment_verify_code_login_m.*

class GuestVerifyCodeLoginFragment : BaseLifeCycleSupportFragment(), View.OnClickListener {
    // Set in onAttach only when the activity implements the interface, and cleared in onDetach.
    // Every call therefore uses ?. and does nothing when no listener is present.
    private var loginOperationListener: LoginOperationListener? = null
    // Epoch milliseconds after which a new code may be requested, with 0 meaning none was
    // requested. It lives on the fragment rather than the view, so a recreated view can resume the
    // countdown from it.
    private var nextGetCodeTime = 0L
    // Assigned in every branch of onViewCreated and again on each tvGetCode click; onDestroyView
    // checks isInitialized before cancelling it.
    lateinit var timer: CountDownTextTimer
    // Filled in onCreate from the arguments written by newInstance; the !! there throws if those
    // arguments are missing.
    lateinit var entryParams: LoginParmas

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_verify_code_login_m
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the fragment's activity rather than the context parameter.
        if (activity is LoginOperationListener) {
            loginOperationListener = activity as LoginOperationListener
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.lin_qq -> loginOperationListener?.loginQQ()
            R.id.lin_sina -> loginOperationListener?.loginWithSina()
            R.id.lin_weixin -> loginOperationListener?.loginWithWeixin()
            //发送验证码
            R.id.tvGetCode -> {
                //检测手机号
                if (StringUtils.isChinaAreaCode(
                        requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString()
                    )
                ) {
                    // The mobile format is checked only when the area label is a China code; for
                    // other area codes any phone text is sent as typed.
                    if (!RichTextSpans.isValidMobile(view.context, etTel.text.toString())) {
                        ToastUtil.showToastText(view.context, "请输入正确的手机号")
                        return
                    }
                }
                // Moves input to the code field so the user can type the code as soon as it
                // arrives.
                etVerifyCode.requestFocus()
                // The resend deadline is fixed here, before the request goes out. If sending
                // fails, sendCodeFailed cancels the timer, clears the deadline and restores the
                // idle label.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000
                // A fresh 60 s timer: one resumed in onViewCreated holds only the time that was left.
                timer.cancel()
                timer = CountDownTextTimer(60000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
                timer.start()
                // Passes the area label exactly as displayed, for example "+86" after
                // setAreaNum("86"), together with the phone text untrimmed.
                loginOperationListener?.sendCode(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString(), etTel.text.toString())
            }
            R.id.tvNext -> {
                //检测手机号
                val phone = etTel.text.toString()
                if (StringUtils.isChinaAreaCode(
                        requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString()
                    )
                ) {
                    if (!RichTextSpans.isValidMobile(view.context, phone)) {
                        ToastUtil.showToastText(view.context, "请输入正确的手机号")
                        return
                    }
                }
                // Only the phone and code are passed here; the area code is not included in this
                // call.
                loginOperationListener?.loginWithIdentity(phone, etVerifyCode.text.toString())
                KeyboardUtils.hideKeyboard(activity)
            }
            R.id.tvProtocol -> {
                RouteNavigator.open(
                    GuestVerifyCodeLoginFragment::class.java.simpleName,
                    ApiConstants.getProtocolUrl()
                )
            }
            // A non-empty phone is trimmed before hand-off, so a phone of only spaces arrives as
            // "", the same as an empty field.
            R.id.tvAccountLogin ->
                if (etTel.text.toString().isNotEmpty()) {
                    loginOperationListener?.toAccountLogin(etTel.text.toString().trim())
                } else {
                    loginOperationListener?.toAccountLogin("")
                }
            R.id.tvPrivacy -> {
                RouteNavigator.open(
                    GuestVerifyCodeLoginFragment::class.java.simpleName,
                    ApiConstants.getPrivacyUrl()
                )
            }
            R.id.ivQuestion -> {
                ServiceLocator.get(ActionTracker::class.java).trackAction()
                // The Activity passed to the tracker is obtained by casting the ivQuestion view's
                // context.
                PageTracker.record(requireView().findViewById<TextView>(R.id.ivQuestion).context as Activity, this, "registerProblem", null, "")
                RouteNavigator.open(
                    GuestVerifyCodeLoginFragment::class.java.simpleName,
                    ApiConstants.getRegisterProblemUrl()
                )
            }
            R.id.ivBack -> {
                loginOperationListener?.toNewLogin("")
            }
            R.id.tvAreaNum -> {
                // The dialog is shown through childFragmentManager, so it is attached as a child
                // of this fragment.
                AreaNumDialogFragment().show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
            }
            R.id.tvDesinerRegist -> {
                loginOperationListener?.toDesignerRegist()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the parcel under the same "entryParams" key that newInstance writes.
        entryParams = arguments?.getParcelable<LoginParmas>("entryParams")!!
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops clicks from reaching a detached activity.
        loginOperationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next is enabled only for a non-empty phone and a code of exactly 6 characters, so
        // "12345" keeps it disabled while "123456" enables it.
        val canNext = (etTel.text.toString().isNotEmpty() &&
                etVerifyCode.text.toString().length == 6)
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), canNext)
        // The get-code button follows whether the phone is empty only while it shows one of its
        // two idle labels. During a countdown its text is the seconds left, so typing cannot
        // re-enable it early.
        etTel.textChanges().subscribe {
            val canNext = (it.toString().isNotEmpty() &&
                    etVerifyCode.text.toString().length == 6)
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), canNext)

            if (TextUtils.equals("获取验证码", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString()) || TextUtils.equals("重新发送", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString())) {
                ViewStateHelper.setClickableWithBackground(
                    requireView().findViewById<TextView>(R.id.tvGetCode),
                    it.toString().isNotEmpty()
                )
            }
        }
        // Applies the same Next rule as the phone watcher, re-evaluated from the code side.
        etVerifyCode.textChanges().subscribe {
            val canNext = (it.toString().length == 6 &&
                    etTel.text.toString().isNotEmpty())
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), canNext)
        }
        // Picks one of three states. A value of 0 means no code was requested yet. A past deadline
        // shows "重新发送". Otherwise the countdown resumes for the remaining time: with 25,400 ms
        // left the timer runs 25,400 ms and the label reads "25秒" through integer division.
        if (nextGetCodeTime == 0L) {
            requireView().findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(
                requireView().findViewById<TextView>(R.id.tvGetCode),
                etTel.text.toString().isNotEmpty()
            )
            // Created but not started, so that a later cancel in onClick or sendCodeFailed always
            // has a timer to act on.
            timer = CountDownTextTimer(60000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else if (System.currentTimeMillis() > nextGetCodeTime) {
            ViewStateHelper.setClickableWithBackground(
                requireView().findViewById<TextView>(R.id.tvGetCode),
                etTel.text.toString().isNotEmpty()
            )
            requireView().findViewById<TextView>(R.id.tvGetCode).text = "重新发送"
            timer = CountDownTextTimer(60000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else {
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), false)
            timer = CountDownTextTimer(nextGetCodeTime - System.currentTimeMillis(), 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
            timer.start()
            requireView().findViewById<TextView>(R.id.tvGetCode).text =
                "${(nextGetCodeTime - System.currentTimeMillis()) / 1000}秒"
        }

        if (entryParams.isWechatInstall) {
            requireView().findViewById<View>(R.id.lin_weixin).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the WeChat entry's space in the layout.
            requireView().findViewById<View>(R.id.lin_weixin).visibility = View.INVISIBLE
        }

        if (entryParams.phoneNumber != null) {
            etTel.setText(entryParams.phoneNumber)
            // Places the cursor after the prefilled number.
            etTel.setSelection(entryParams.phoneNumber.length)
        }

        // Every listener routes to onClick, which dispatches on view id.
        requireView().findViewById<TextView>(R.id.tvAccountLogin).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvAreaNum).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.ivQuestion).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvProtocol).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvPrivacy).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<View>(R.id.lin_qq).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<View>(R.id.lin_weixin).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<View>(R.id.lin_sina).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<TextView>(R.id.tvDesinerRegist).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        requireView().findViewById<View>(R.id.ivBack).setOnClickListener(this@GuestVerifyCodeLoginFragment)
        etTel.requestFocus()
        // Focuses the phone field and opens the keyboard; onPause closes it again.
        KeyboardUtils.showKeyboard(etTel.context)

        // Logs the page visit with the stored "service_id" (default "") and the device id.
        ServiceLocator.get(AnalyticsService::class.java).trackEvent("reg_page0", "phone_new", SpUtils.getString(tvNext.context, "service_id", ""), DeviceInfoUtils.getDeviceId(tvNext.context))
    }

    // Reverses the state set by the tvGetCode click. Clearing the deadline makes a recreated view
    // show the idle label, and the button is re-enabled whatever the phone field holds.
    fun sendCodeFailed() {
        timer.cancel()
        nextGetCodeTime = 0L
        requireView().findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), true)
    }

    fun setAreaNum(code: String) {
        // Adds a "+" in front of the given code, which the China area check and sendCode then read
        // back from the label.
        requireView().findViewById<TextView>(R.id.tvAreaNum).text = "+$code"
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(etTel.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard covers a view destroyed before onViewCreated assigned the timer, and the
        // cancel stops ticks from updating a destroyed view.
        if (this::timer.isInitialized) timer.cancel()
    }

    companion object {
        /**
         * This is the construction path onCreate expects, because it depends on the "entryParams"
         * argument stored here.
         */
        fun newInstance(entryParams: LoginParmas): GuestVerifyCodeLoginFragment {
            val fragment = GuestVerifyCodeLoginFragment()
            val args = Bundle()
            args.putParcelable("entryParams", entryParams)
            fragment.arguments = args
            return fragment
        }
    }
}
