/*
 * Runs the phone-number and SMS-code login screen. Both view models are scoped to the host
 * activity, so the typed number, the area code and the code countdown are shared with other
 * fragments of that activity. Startup order is fixed: observers first, then listeners, then
 * initial view state. The countdown LiveData drives the send-code button, and text streams enable
 * the login button only for a non-empty number plus a six-character code. Sending, login and page
 * jumps go to the view models, with jumps passed as strings through pageJumpLiveData.
 */
package com.lorroro.m.ui.account.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentGuestVerifyCodeLoginBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.ui.AreaNumDialogFragment
import com.lorroro.m.ui.account.utils.ViewShakeHelper
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.LoginThirdPartyBinder
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges
import com.utils.gone

class LoginVerifyCodeFragment : BaseFragment<FragmentGuestVerifyCodeLoginBinding>() {

    /**
     * Both lazies call requireActivity, so they must first be read while the fragment is attached,
     * or the call throws.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    private val phoneVerifyCodeViewModel by lazy { ViewModelProvider(requireActivity()).get(PhoneVerifyCodeViewModel::class.java) }

    private fun bindViewModel() {
        // The area code is shown with a leading "+", and that same text is later passed to the
        // area check and to the view models.
        phoneVerifyCodeViewModel.areaCodeLiveData.observe(viewLifecycleOwner) { code ->
            viewBinding.tvAreaNum.text = "+$code"
        }
        viewModel.agreementRequiredEvent.observe(viewLifecycleOwner) {
            ViewShakeHelper.shake(viewBinding.llProtocol.root)
        }
        // Values are remaining milliseconds, and integer division truncates: 59500 shows "59秒".
        // Zero or less re-enables the button as "重新发送".
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            if (it <= 0L) {
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, true)
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${it / 1000}秒"
            }
        }
    }

    private fun initView() {
        LoginThirdPartyBinder.bindViews(viewModel, viewBinding.thirdLayout)
        viewBinding.thirdLayout.phoneIcon.gone()
        // The number comes back from the shared view model, so a number typed earlier reappears
        // here.
        viewBinding.etTel.setText(viewModel.lastLoginTag)
        viewBinding.etTel.setSelection(viewModel.lastLoginTag.length)
        viewBinding.etTel.requestFocus()
        KeyboardUtils.showKeyboard(viewBinding.etTel.context)
        // An endTime of 0 means no code has been requested yet, so the button is enabled only when
        // a number is present.
        if (phoneVerifyCodeViewModel.endTime == 0L) {
            viewBinding.tvGetCode.text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(
                viewBinding.tvGetCode,
                viewBinding.etTel.text.toString().isNotEmpty()
            )
        } else {
            // The countdown ran out while this view was gone, so resending is offered.
            if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
                ViewStateHelper.setClickableWithBackground(
                    viewBinding.tvGetCode,
                    viewBinding.etTel.text.toString().isNotEmpty()
                )
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, false)
                // The countdown is still running. For an endTime 30000 ms ahead, this shows "30秒"
                // and keeps the button disabled until the observer ticks down to 0.
                viewBinding.tvGetCode.text =
                    ((phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000).toString() + "秒"
            }
        }
        if (viewModel.showPrivacyInSplash) {
            // Invisible rather than gone, so the protocol row keeps its layout space.
            viewBinding.llProtocol.llProtocol.isInvisible = true
        }
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        // Sets the state before any text event, from the fields' current contents.
        ViewStateHelper.setClickableWithBackground(
            viewBinding.tvNext,
            viewBinding.etTel.text.toString().isNotEmpty()
                    &&
                    viewBinding.etVerifyCode.text.toString().length == 6
        )
        viewBinding.etTel.textChanges().subscribe {
            ViewStateHelper.setClickableWithBackground(
                viewBinding.tvNext,
                it.toString().isNotEmpty()
                        &&
                        viewBinding.etVerifyCode.text.toString().length == 6
            )
            // Only toggle the code button while it is not counting down
            if ("获取验证码" == viewBinding.tvGetCode.text.toString() || "重新发送" == viewBinding.tvGetCode.text.toString())
                // Gating depends on the exact label strings. Changing those labels in the observer
                // or in initView without changing them here would leave the button stuck.
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, it.toString().isNotEmpty())
            // The one-key login tip is hidden once the user types a number.
            if (it.toString().isNotEmpty() && viewBinding.linOneKeyLoginTip.isVisible) {
                viewBinding.linOneKeyLoginTip.isInvisible = true
            }
        }
        viewBinding.etVerifyCode.textChanges().subscribe {
            ViewStateHelper.setClickableWithBackground(
                viewBinding.tvNext,
                it.toString().length == 6 && viewBinding.etTel.text.toString().isNotEmpty()
            )
        }

        viewBinding.tvAccountLogin.setOnClickListener {
            viewModel.pageJumpLiveData.value = "toAccountLogin"
        }
        viewBinding.tvOneKeyLogin.setOnClickListener {
            viewBinding.linOneKeyLoginTip.isInvisible = true
            // When the flag is false, the user only sees a toast and a failure event is tracked.
            // No login is started.
            if (AccountConfig.getFlag()) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackQuickVertifyResult("bjnumberyzm_click", "vertifycode_page", "quickvertify_click_true")
                viewModel.startLoginAuth()
            } else {
                ToastUtil.showToastText(it.context, "手机号获取失败")
                ApiProxyFactory.getProxy(GioApi::class.java).trackQuickVertifyResult("bjnumberyzm_click", "vertifycode_page", "quickvertify_click_false")
            }
        }
        viewBinding.tvAreaNum.setOnClickListener {
            AreaNumDialogFragment.newInstance().show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
        }
        viewBinding.ivQuestion.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickQuestionLink()
            EventTracker.trackPageView(
                viewBinding.ivQuestion.context as Activity,
                this,
                "registerProblem",
                null,
                ""
            )
            RouteNavigator.toWeb(LoginVerifyCodeFragment::class.java.simpleName, AppConstants.getProblemsUrl())
        }
        viewBinding.tvGetCode.setOnClickListener {
            // The format check applies only to mainland area codes. For other areas any non-empty
            // text is sent.
            if (AreaUtils2.isChinaMainland(viewBinding.tvAreaNum.text.toString())
                &&
                !RichTextSpans.isValidMobile(viewBinding.tvAreaNum.context, viewBinding.etTel.text.toString())
            ) {
                ToastUtil.showToastText(viewBinding.tvAreaNum.context, "请输入正确的手机号")
                return@setOnClickListener
            }
            viewBinding.etVerifyCode.requestFocus()
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegGetVerifycode()
            // Passes the displayed area text, including "+", and forwards the literal 1 and
            // "LoginPage" unchanged. The countdown then arrives through
            // millisUntilFinishedLiveData.
            phoneVerifyCodeViewModel.sendVerifyCode(
                viewBinding.tvAreaNum.text.toString(),
                viewBinding.etTel.text.toString(),
                1,
                "LoginPage"
            )
        }
        viewBinding.tvNext.setOnClickListener {
            val mobile = viewBinding.etTel.text.toString()
            // Validation is repeated here because the button is enabled for any non-empty number,
            // not just a valid one.
            if (AreaUtils2.isChinaMainland(viewBinding.tvAreaNum.text.toString())
                &&
                !RichTextSpans.isValidMobile(viewBinding.tvAreaNum.context, mobile)
            ) {
                ToastUtil.showToastText(viewBinding.tvAreaNum.context, "请输入正确的手机号")
                return@setOnClickListener
            }
            // The tracking events fire only after validation passes, so rejected numbers are not
            // counted.
            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("vertifycodelogin_click")
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegSignIn()
            viewModel.loginWithPhoneCode(
                mobile,
                viewBinding.etVerifyCode.text.toString(),
                viewBinding.tvAreaNum.text.toString()
            )
            // The keyboard is hidden after login is dispatched. The result comes back through the
            // view model.
            KeyboardUtils.hideKeyboard(activity)
        }
        viewBinding.tvDesinerRegist.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
        }
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // 用户协议和隐私政策
        val ssb =
            SpannableStringBuilder(resources.getString(R.string.me_agree_protocol))
        // Each keyword found in the agreement string becomes a clickable span that opens its page
        // URL.
        RichTextSpans.setKeywordClickSpan(
            ssb,
            "《示例服务使用协议》",
            AppConstants.getLegoPage611Url()
        )
        RichTextSpans.setKeywordClickSpan(
            ssb,
            "《示例个人信息和隐私政策》",
            AppConstants.getLegoPage612Url()
        )
        // Without LinkMovementMethod, a TextView does not send taps to ClickableSpans, and the
        // links would be dead.
        viewBinding.llProtocol.tvRuleA.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.llProtocol.tvRuleA.text = ssb

        // A tap on the whole row toggles the checkbox and writes both stored flags together.
        // onResume reads "show_private_check" back into the checkbox.
        viewBinding.llProtocol.root.setOnClickListener {
            if (viewBinding.llProtocol.cbPrivate.isChecked) {
                // 拒绝隐私协议
                SpUtils.putBoolean(viewBinding.llProtocol.root.context, "show_private_check", false)
                SpUtils.putInt(viewBinding.llProtocol.root.context, "agree_taobao_policy", 0)
                viewBinding.llProtocol.cbPrivate.isChecked = false
            } else {
                SpUtils.putBoolean(viewBinding.llProtocol.root.context, "show_private_check", true)
                SpUtils.putInt(viewBinding.llProtocol.root.context, "agree_taobao_policy", 1)
                // handlePrivacy runs only when the user agrees, never when they withdraw.
                AppInitHelper.handlePrivacy(requireActivity())
                viewBinding.llProtocol.cbPrivate.isChecked = true
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Saves the trimmed number into the shared view model, so onResume and a rebuilt view can
        // restore it.
        viewModel.lastLoginTag = viewBinding.etTel.text.toString().trim()
        KeyboardUtils.hideKeyboard(viewBinding.etTel.context)
    }

    override fun onResume() {
        super.onResume()
        // The checkbox is resynced from storage on every resume.
        viewBinding.llProtocol.cbPrivate.isChecked = SpUtils.getBoolean(
            viewBinding.llProtocol.root.context,
            "show_private_check"
        )
        // setText fires the textChanges subscriber, which re-evaluates both buttons for the
        // restored number.
        viewBinding.etTel.setText(viewModel.lastLoginTag)
        viewBinding.etTel.setSelection(viewModel.lastLoginTag.length)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setListener runs before initView, so the number set in initView already passes through
        // the text subscriber. initView then sets the code button explicitly, overriding whatever
        // that subscriber decided.
        bindViewModel()
        setListener()
        initView()
        EventTracker.trackPageView(requireActivity(), this, "vertifycode_page", null,"")
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All state comes from the activity-scoped view
         * models and from storage.
         */
        fun create() = LoginVerifyCodeFragment()
    }
}
