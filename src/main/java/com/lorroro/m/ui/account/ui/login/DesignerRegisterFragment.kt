/*
 * Runs the phone-number registration screen: it checks the number, asks the host activity to send
 * and verify a code, and keeps a 60-second countdown on the get-code button between sends. The
 * host does the sending and checking through LoginOperationListener, while the fragment only reads
 * the fields and calls it. nextGetCodeTime survives view destruction, so each rebuilt view uses it
 * to choose among never sent, expired and still counting, and in the last case resumes the
 * countdown with the time left. sendCodeFailed clears that state and re-enables the button.
 */
package com.lorroro.m.ui.account.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.registerAndLogin.LoginOperationListener
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.utils.MutiTimeCount as CountDownTextTimer
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class DesignerRegisterFragment : BaseLifeCycleSupportFragment() {

    /**
     * Null unless the host activity implements LoginOperationListener; every call through it is
     * null-checked, so without it taps send and verify nothing.
     */
    private var loginOperationListener: LoginOperationListener? = null
    /**
     * Time in ms after which a new code may be requested, where 0 means none has been requested or
     * the last send failed. Unlike timer, it outlives the view.
     */
    private var nextGetCodeTime: Long = 0
    /**
     * Belongs to the current view's get-code label: onDestroyView cancels and drops it, and
     * onViewCreated builds the next one.
     */
    private var timer: CountDownTextTimer? = null
    override fun getFragmentLayout(): Int {
        return R.layout.fragment_login_register
    }


    @OnClick(2131364495, 2131364666, 2131364281, 2131364607, 2131364608, 2131362650, 2131364670)
    fun onClick(view: View) {
        when (view.id) {
            // protocol link
            2131364670 -> RouteNavigator.toWeb("", AppConstants.getServiceAgreementUrl())
            // back
            2131362650 -> {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            // send verification code
            2131364495 -> {
                // The number format is checked only when the area code is mainland, so for other
                // area codes whatever text is in etTel gets sent.
                if (AreaUtils2.isChinaMainland(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString())) {
                    if (!RichTextSpans.isValidMobile(view.context, requireView().findViewById<EditText>(R.id.etTel).text.toString())) {
                        ToastUtil.showToastText(view.context, "请输入正确的手机号")
                        return
                    }
                }
                // Example: a tap at 1,000,000 ms sets 1,060,000, and a view rebuilt at 1,045,000
                // resumes with 15,000 ms left.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000
                // A fresh 60 s timer: one resumed in onViewCreated holds only the time that was left.
                timer?.cancel()
                // Runs 60,000 ms in 1,000 ms ticks on tvGetCode and starts before the send result
                // is known; sendCodeFailed undoes it.
                timer = CountDownTextTimer(60 * 1000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
                timer!!.start()
                if (loginOperationListener != null)
                    loginOperationListener!!.sendCode(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString(), requireView().findViewById<EditText>(R.id.etTel).text.toString())
            }
            // next buttons: verify the entered code
            2131364607, 2131364608 -> {
                // Same area-code rule as sending, and the code itself is passed to verifyCode
                // exactly as typed.
                if (AreaUtils2.isChinaMainland(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString())) {
                    if (!RichTextSpans.isValidMobile(view.context, requireView().findViewById<EditText>(R.id.etTel).text.toString())) {
                        ToastUtil.showToastText(view.context, "请输入正确的手机号")
                        return
                    }
                }
                if (loginOperationListener != null)
                    loginOperationListener!!.verifyCode(requireView().findViewById<EditText>(R.id.etVerifyCode).text.toString())
                // The keyboard is hidden even when there is no listener to verify.
                KeyboardUtils.hideKeyboard(activity)
            }
            // registration problem help
            2131364666 -> {
                // Logs the tap and a page view before opening the problems page.
                ServiceLocator.get(ActionTracker::class.java).clickRegisterProblem()
                PageTracker.trackPageView(activity!!, this, "registerProblem", null, "")
                RouteNavigator.toWeb("", AppConstants.getProblemsUrl())
            }
            // area code picker
            2131364281 ->
                AreaNumDialogFragment().show(childFragmentManager, AreaNumDialogFragment::class.java!!.getSimpleName())

            else -> {
            }
        }
    }


    /**
     * This is the Activity overload: the listener is taken only if the host implements it,
     * otherwise it stays null.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is LoginOperationListener)
            loginOperationListener = activity
    }


    override fun onDetach() {
        super.onDetach()
        // Cleared so that the fragment does not call into an activity it has left.
        loginOperationListener = null
    }

    override fun onDestroyView() {
        // onViewCreated builds a new timer from nextGetCodeTime when the view comes back.
        if (timer != null) {
            // Cancelling stops ticks that would otherwise write to tvGetCode of the destroyed
            // view.
            timer!!.cancel()
        }
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets both next buttons from the text already in the fields: they are enabled when etTel
        // is non-empty and etVerifyCode has exactly six characters, so a five-character code keeps
        // them disabled.
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0 && requireView().findViewById<EditText>(R.id.etVerifyCode).text.toString().length == 6)
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNextDesigner), requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0 && requireView().findViewById<EditText>(R.id.etVerifyCode).text.toString().length == 6)
        // Each phone edit recomputes both next buttons against the current code, and enables the
        // get-code button by whether the number is non-empty.
        requireView().findViewById<EditText>(R.id.etTel).textChanges().subscribe { s ->
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), s.toString().length > 0 && requireView().findViewById<EditText>(R.id.etVerifyCode).text.toString().length == 6)
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNextDesigner), s.toString().length > 0 && requireView().findViewById<EditText>(R.id.etVerifyCode).text.toString().length == 6)
            // Only touch the get-code button while no countdown is running
            if (TextUtils.equals("获取验证码", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString()) || TextUtils.equals("重新发送", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString())) {
                ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), s.toString().length > 0)
            }
        }
        // Each code edit applies the same rule from the code side: six characters and a non-empty
        // phone.
        requireView().findViewById<EditText>(R.id.etVerifyCode).textChanges().subscribe { s ->
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), s.toString().length == 6 && requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0)
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNextDesigner), s.toString().length == 6 && requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0)
        }

        // Sets the layout up for registration: the back arrow, protocol row and title are shown,
        // and of the two next buttons only tvNext is visible.
        requireView().findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvNextDesigner).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvNext).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llProtocol).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).text = "注册新账号"

        // No code requested yet: idle label, enabled by the phone rule. The timer is made but not
        // started, because a send tap replaces it.
        if (nextGetCodeTime == 0L) {
            requireView().findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0)
            timer = CountDownTextTimer(60 * 1000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else if (System.currentTimeMillis() > nextGetCodeTime) {
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), requireView().findViewById<EditText>(R.id.etTel).text.toString().length > 0)
            requireView().findViewById<TextView>(R.id.tvGetCode).text = "重新发送"
            timer = CountDownTextTimer(60 * 1000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else {
            // Resume the countdown that is still running
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), false)
            // Resumes with the remaining time, e.g. 15,000 ms left gives a 15,000 ms countdown.
            timer = CountDownTextTimer(nextGetCodeTime - System.currentTimeMillis(), 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
            if (timer != null) {
                timer!!.start()
            }
            // Integer division rounds down, so 14,999 ms left shows 14 followed by the seconds
            // suffix.
            requireView().findViewById<TextView>(R.id.tvGetCode).text = ((nextGetCodeTime - System.currentTimeMillis()) / 1000).toString() + "秒"
        }

    }


    fun sendCodeSuccess() {

    }


    /**
     * Stops the countdown and re-enables the button at once, whatever the phone field holds.
     * nextGetCodeTime is cleared, so a rebuilt view shows the button enabled as well.
     */
    fun sendCodeFailed() {
        if (timer != null) {
            timer!!.cancel()
        }
        nextGetCodeTime = 0
        requireView().findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), true)
    }


    /**
     * Writes '+' before the code, e.g. '1' gives '+1', and this text is what the area check and
     * sendCode read.
     */
    fun setAreaNum(code: String) {
        requireView().findViewById<TextView>(R.id.tvAreaNum).text = "+" + code
    }

    companion object {

        /**
         * Attaches an empty arguments bundle, with nothing put in it here.
         */
        fun create(): DesignerRegisterFragment {
            val fragment = DesignerRegisterFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
