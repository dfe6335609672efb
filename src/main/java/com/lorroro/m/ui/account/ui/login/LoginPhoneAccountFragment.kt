/*
 * Runs the phone-and-password login screen and shares activity-scoped LoginViewModel and
 * PhoneVerifyCodeViewModel with the other login pages. onViewCreated records a page view, then
 * observes the view models, installs listeners and only then fills the views, so the restored
 * number passes through the phone listener. Text listeners enable the login button, and
 * loginWithAccount validates both fields before handing them to the view model with the displayed
 * area code. The agreement checkbox state is saved in SpUtils and read back in onResume.
 * lastLoginTag carries the typed number across pause and resume.
 */
package com.lorroro.m.ui.account.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentGuestAccountLoginBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.ui.AreaNumDialogFragment
import com.lorroro.m.ui.account.utils.ViewShakeHelper
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.LoginThirdPartyBinder
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges
import com.utils.gone

class LoginPhoneAccountFragment : BaseFragment<FragmentGuestAccountLoginBinding>() {

    /**
     * Page changes from this screen are requested by writing keys to this view model's
     * pageJumpLiveData.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }
    /**
     * Holds the area code shared with other parts of the activity. This fragment only observes it.
     */
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by lazy {
        ViewModelProvider(requireActivity())[PhoneVerifyCodeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.trackPage(
            requireActivity(),
            "passwordregister_page",
            null,
            ""
        )
        bindViewModel()
        setListener()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun bindViewModel() {
        phoneVerifyCodeViewModel.areaCodeLiveData.observe(viewLifecycleOwner) {
            // A code of 86 is shown as "+86", and that text, with the plus sign, is later passed
            // to loginWithPhonePassword.
            viewBinding.areaNumText.text = "+$it"
        }
        // The view model decides when agreement is required. Each event shakes the whole protocol
        // row.
        viewModel.agreementRequiredEvent.observe(viewLifecycleOwner) {
            ViewShakeHelper.shake(viewBinding.protocolBinding.root)
        }
    }

    private fun initView() {
        viewBinding.run {
            // INVISIBLE hides the row but keeps its space in the layout.
            if (viewModel.showPrivacyInSplash) {
                protocolBinding.llProtocol.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(protocolBinding.llProtocol, View.INVISIBLE)
            }
            // Restores the last number and puts the cursor after its last character.
            viewModel.lastLoginTag?.let {
                telInput.setText(it)
                telInput.setSelection(it.length)
            }
            // The button starts disabled, and the text listeners decide when to enable it.
            ViewStateHelper.setClickableWithBackground(loginAccountButton, false)
            // 自动弹出软键盘
            telInput.requestFocus()
            KeyboardUtils.showKeyboard(telInput.context)
        }
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        viewBinding.run {
            //change listener 输入变化时
            telInput.textChanges().subscribe {
                //input button enable
                ViewStateHelper.setClickableWithBackground(
                    loginAccountButton,
                    it.toString().trim().isNotEmpty() && passwordInput.text.toString().trim()
                        .isNotEmpty()
                )
                //提示隐藏
                if (it.toString().isNotEmpty() && oneKeyLoginTipLayout.visibility == View.VISIBLE) {
                    // The tip is hidden once a number is typed. Clearing the field does not show
                    // it again here.
                    oneKeyLoginTipLayout.visibility = View.INVISIBLE
                    VdsAgent.onSetViewVisibility(oneKeyLoginTipLayout, View.INVISIBLE)
                }
            }
            // Needs at least 6 trimmed password characters and a non-empty number: "12345"
            // disables the button and "123456" enables it. The phone listener only checks that the
            // password is not empty, so whichever field changed last decides the state. With a
            // 3-character password, editing the number enables the button, and loginWithAccount
            // then rejects the password length.
            passwordInput.textChanges().subscribe {
                //input button enable
                ViewStateHelper.setClickableWithBackground(
                    loginAccountButton,
                    it.toString().trim { c -> c <= ' ' }.length >= 6 &&
                        telInput.text.toString().trim { c -> c <= ' ' }.isNotEmpty()
                )
            }

            //忘记密码
            findPasswordText.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                RouteNavigator.toBindPhone(2, "")
            }
            //验证码登录
            verifyCodeLoginButton.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
            }
            //一键登录
            oneKeyLoginButton.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                oneKeyLoginTipLayout.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(oneKeyLoginTipLayout, View.INVISIBLE)
                // AccountConfig.flag chooses the path. Both paths log a click with a true or false
                // result. Only the true path starts login auth, and the false path shows a toast.
                if (AccountConfig.flag) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackQuickVertifyResult(
                            "bjnumbermm_click",
                            "passwordregister_page",
                            "quickvertify_click_true"
                        )
                    viewModel.startLoginAuth()
                } else {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackQuickVertifyResult(
                            "bjnumbermm_click",
                            "passwordregister_page",
                            "quickvertify_click_false"
                        )
                    ToastUtil.showToastText(it.context, "手机号获取失败")
                }
            }
            //国家区号
            areaNumText.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // The dialog goes into childFragmentManager under its class's simple name, and
                // VdsAgent is told after show.
                val dialog: DialogFragment = AreaNumDialogFragment.newInstance()
                val manager = childFragmentManager
                val tag = AreaNumDialogFragment::class.java.simpleName
                dialog.show(manager, tag)
                VdsAgent.showDialogFragment(dialog, manager, tag)
            }
            //注册账号
            registerText.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // The keyboard is hidden before the page-jump key is posted.
                KeyboardUtils.hideKeyboard(registerText.context)
                viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
            }

            // The third-party buttons are wired to the view model, and the phone entry among them
            // is hidden on this screen.
            LoginThirdPartyBinder.bindViews(viewModel, thirdPlatformBinding)
            thirdPlatformBinding.phoneIcon.gone()

            //提交手机号 登录
            loginAccountButton.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackPageNameEvent("passwordregister_click", "passwordregister_page")
                loginWithAccount()
            }
            //后退返回
            backIcon.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                activity?.onBackPressed()
            }
            //用户协议
            val builder = SpannableStringBuilder(resources.getString(R.string.me_agree_protocol))
            RichTextSpans.setKeywordClickSpan(
                builder,
                "《示例服务使用协议》",
                AppConstants.getLegoPage611Url()
            )
            RichTextSpans.setKeywordClickSpan(
                builder,
                "《示例个人信息和隐私政策》",
                AppConstants.getLegoPage612Url()
            )
            protocolBinding.tvRuleA.movementMethod = LinkMovementMethod.getInstance()
            protocolBinding.tvRuleA.text = builder
            // Tapping the row toggles agreement. Checking writes true and 1 to the two preference
            // keys, calls AppInitHelper.handlePrivacy and then ticks the box. Unchecking writes
            // false and 0. onResume reads "show_private_check" back.
            protocolBinding.root.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (protocolBinding.cbPrivate.isChecked) {
                    SpUtils.putBoolean(
                        protocolBinding.root.context,
                        "show_private_check",
                        false
                    )
                    SpUtils.putInt(
                        protocolBinding.root.context,
                        "agree_taobao_policy",
                        0
                    )
                    protocolBinding.cbPrivate.isChecked = false
                } else {
                    SpUtils.putBoolean(
                        protocolBinding.root.context,
                        "show_private_check",
                        true
                    )
                    SpUtils.putInt(
                        protocolBinding.root.context,
                        "agree_taobao_policy",
                        1
                    )
                    AppInitHelper.handlePrivacy(requireActivity())
                    protocolBinding.cbPrivate.isChecked = true
                }
            }
        }
    }

    private fun loginWithAccount() {
        // Trimming with it <= ' ' strips spaces and control characters from both ends of each
        // field.
        val account = viewBinding.telInput.text.toString().trim { it <= ' ' }
        val password = viewBinding.passwordInput.text.toString().trim { it <= ' ' }
        // An empty account shows its toast and stops. An empty password also fails the length
        // check and stops.
        if (account.isEmpty()) {
            ToastUtil.showToastText(viewBinding.telInput.context, "请输入手机号！")
            return
        }
        if (password.isEmpty()) {
            ToastUtil.showToastText(viewBinding.telInput.context, "请输入密码！")
        }
        // Only lengths 6 to 30 inclusive pass: 5 or 31 characters show the toast and stop.
        if (password.length < 6 || password.length > 30) {
            ToastUtil.showToastText(viewBinding.telInput.context, "密码6~30位！")
            return
        }
        // The area argument is the label text, such as "+86", not the bare code.
        viewModel.loginWithPhonePassword(
            account,
            password,
            viewBinding.areaNumText.text.toString()
        )
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()
        // The checkbox is reloaded from preferences on each resume, so a change saved elsewhere
        // shows when the user returns.
        viewBinding.protocolBinding.cbPrivate.isChecked =
            SpUtils.getBoolean(
                viewBinding.protocolBinding.root.context,
                "show_private_check"
            )
        // Setting the text fires the phone listener again. onPause stored the trimmed number here.
        viewBinding.telInput.setText(viewModel.lastLoginTag)
        viewBinding.telInput.setSelection(viewModel.lastLoginTag!!.length)
    }


    override fun onPause() {
        super.onPause()
        // The trimmed number is kept in the shared view model, so it survives leaving and
        // re-entering this page.
        viewModel.lastLoginTag = viewBinding.telInput.text.toString().trim()
        //隐藏键盘
        KeyboardUtils.hideKeyboard(viewBinding.telInput.context)
    }

    companion object {
        fun create() = LoginPhoneAccountFragment()
    }
}
