/*
 * Shows a returning user's last login, taken from viewModel.loginCache, and lets them sign in
 * again the same way. initView picks a layout from loginType: password, SMS code, or a single
 * button that restarts a third-party or token login. The login and third-party buttons send
 * credentials or start auth on LoginViewModel. The code button and its countdown go through
 * PhoneVerifyCodeViewModel. Both view models are scoped to the activity, so the cache and
 * countdown outlive this fragment's view, and the privacy checkbox is kept in shared preferences.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentLoginCacheBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.utils.ViewShakeHelper
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges

class LoginCacheFragment : BaseFragment<FragmentLoginCacheBinding>() {


    /**
     * Scoped to the activity rather than the fragment. The click handlers read loginCache again on
     * every click instead of copying it once.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by lazy {
        ViewModelProvider(requireActivity())[PhoneVerifyCodeViewModel::class.java]
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are attached
     * again on each onViewCreated. An agreement-required event only shakes the protocol row; it
     * does not change the checkbox.
     */
    private fun bindViewModel() {
        viewModel.agreementRequiredEvent.observe(viewLifecycleOwner) {
            ViewShakeHelper.shake(viewBinding.protocol.root)
        }
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            // The countdown arrives in milliseconds and integer division turns it into whole
            // seconds, e.g. 45300 shows "45秒". Zero or less re-enables the button with the resend
            // label.
            if (it <= 0) {
                ViewStateHelper.setClickableWithBackground(viewBinding.getCodeText, true)
                viewBinding.getCodeText.text = "重新发送"
            } else {
                ViewStateHelper.setClickableWithBackground(viewBinding.getCodeText, false)
                viewBinding.getCodeText.text = "${it / 1000}秒"
            }
        }
    }

    /**
     * The loginType string picks the layout. "phone" shows password entry and find-password, and
     * "phone_code" shows code entry. Any other value hides the phone row and shows one third-party
     * button.
     */
    private fun initView() {
        viewBinding.nick.text = viewModel.loginCache.nick
        BaseHhzImageLoader.loadImage(viewBinding.avatar, viewModel.loginCache.avatar)
        if (TextUtils.equals(viewModel.loginCache.loginType, "phone")) {
            viewBinding.loginPhone.visibility = View.VISIBLE
            viewBinding.phone.visibility = View.VISIBLE
            viewBinding.findPassword.visibility = View.VISIBLE
            viewBinding.thirdLogin.visibility = View.GONE
            viewBinding.identityLogin.visibility = View.GONE
            viewBinding.phone.text = getString(
                R.string.r_and_l_cache_phone,
                viewModel.loginCache.areaCode, StringUtil.maskPhone(viewModel.loginCache.phoneNum)
            )
            // Login starts disabled and is enabled only by the text watcher below, once the input
            // reaches the length it needs.
            ViewStateHelper.setClickableWithBackground(viewBinding.login, false)
            // textChanges emits the current text on subscribe and again on each edit. A password
            // of 6 or more characters enables login, while 5 keeps it disabled.
            viewBinding.password.textChanges()
                .subscribe {
                    ViewStateHelper.setClickableWithBackground(
                        viewBinding.login,
                        it.toString().length >= 6
                    )

                }
        } else if (TextUtils.equals(viewModel.loginCache.loginType, "phone_code")) {
            viewBinding.loginPhone.visibility = View.VISIBLE
            viewBinding.phone.visibility = View.VISIBLE
            viewBinding.identityLogin.visibility = View.VISIBLE
            viewBinding.thirdLogin.visibility = View.GONE
            viewBinding.accountLogin.visibility = View.GONE
            viewBinding.phone.text = getString(
                R.string.r_and_l_cache_phone,
                viewModel.loginCache.areaCode, StringUtil.maskPhone(viewModel.loginCache.phoneNum)
            )
            ViewStateHelper.setClickableWithBackground(viewBinding.login, false)
            // The code must be exactly 6 characters, so both 5 and 7 keep login disabled.
            viewBinding.verifyCode.textChanges()
                .subscribe {
                    ViewStateHelper.setClickableWithBackground(
                        viewBinding.login,
                        it.toString().length == 6
                    )
                }
        } else {
            viewBinding.loginPhone.visibility = View.GONE
            viewBinding.phone.visibility = View.GONE
            viewBinding.findPassword.visibility = View.GONE
            viewBinding.thirdLogin.visibility = View.VISIBLE

            // A loginType not listed here leaves thirdLogin visible with whatever text the layout
            // gives it.
            when (viewModel.loginCache.loginType) {
                "qq" -> viewBinding.thirdLogin.text =
                    getString(R.string.r_and_l_cache_login_type, "QQ")
                "sina" -> viewBinding.thirdLogin.text =
                    getString(R.string.r_and_l_cache_login_type, "新浪微博")
                "weixin" -> viewBinding.thirdLogin.text =
                    getString(R.string.r_and_l_cache_login_type, "微信")
                "taobao" -> viewBinding.thirdLogin.text =
                    getString(R.string.r_and_l_cache_login_type, "淘宝")
                "phone_token" -> {
                    // The phone row is shown only when a number is cached, and it always uses
                    // "+86" instead of the stored areaCode. The protocol row is hidden for this
                    // type.
                    if (!viewModel.loginCache.phoneNum.isNullOrEmpty()) {
                        viewBinding.phone.visibility = View.VISIBLE
                        viewBinding.phone.text = getString(
                            R.string.r_and_l_cache_phone,
                            "+86",
                            StringUtil.maskPhone(viewModel.loginCache.phoneNum)
                        )
                    }
                    viewBinding.protocol.root.visibility = View.GONE
                    viewBinding.thirdLogin.text =
                        getString(R.string.r_and_l_cache_login_type, "手机号")
                }
            }
        }
        // An endTime of 0 means no code has been requested yet. A past endTime offers resend.
        // Otherwise the remaining seconds are shown, e.g. endTime = now + 30500 shows "30秒". This
        // sets the button right away, before the countdown LiveData emits.
        if (phoneVerifyCodeViewModel.endTime == 0L) {
            viewBinding.getCodeText.text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(viewBinding.getCodeText, true)
        } else if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
            ViewStateHelper.setClickableWithBackground(viewBinding.getCodeText, true)
            viewBinding.getCodeText.text = "重新发送"
        } else {
            ViewStateHelper.setClickableWithBackground(viewBinding.getCodeText, false)
            viewBinding.getCodeText.text =
                "${(phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000}秒"
        }
    }

    private fun setListener() {
        viewBinding.findPassword.setOnClickListener {
            RouteNavigator.toBindPhone(2, "")
        }
        viewBinding.login.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            // Only "phone" uses password login; every other loginType sends the code field
            // instead. trim removes any character up to and including space, and a null areaCode
            // falls back to "+86".
            if (TextUtils.equals(viewModel.loginCache.loginType, "phone")) {
                viewModel.loginWithPhonePassword(
                    viewModel.loginCache.phoneNum,
                    viewBinding.password.text.toString().trim { it <= ' ' },
                    viewModel.loginCache.areaCode ?: "+86"
                )
            } else {
                // The sign-in analytics event is reported only on the code-login path.
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegSignIn()
                viewModel.loginWithPhoneCode(
                    viewModel.loginCache.phoneNum,
                    viewBinding.verifyCode.text.toString().trim { it <= ' ' },
                    viewModel.loginCache.areaCode ?: "+86"
                )
            }
        }
        viewBinding.otherAccount.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            // AccountConfig.flag chooses between starting auth with the "toThirdWithPhoneLogin"
            // argument and posting the "toThirdLogin" key on pageJumpLiveData.
            if (AccountConfig.flag) {
                viewModel.startLoginAuth("toThirdWithPhoneLogin")
            } else {
                viewModel.pageJumpLiveData.value = "toThirdLogin"
            }
        }
        viewBinding.thirdLogin.setOnClickListener {
            // Restarts the login the cache remembers. qq, sina and weixin first report a
            // registration-process event; taobao and phone_token report nothing. Other types do
            // nothing.
            when (viewModel.loginCache.loginType) {
                "qq" -> {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegProcess("third_party_qq")
                    viewModel.startOneKeyLogin()
                }
                "sina" -> {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegProcess("third_party_weibo")
                    viewModel.startOauthPhoneLogin()
                }
                "weixin" -> {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_weixin")
                    viewModel.requestWechatAuth()
                }
                "taobao" -> {
                    viewModel.loginWithTaobao()
                }
                "phone_token" -> {
                    if (AccountConfig.flag) {
                        viewModel.startLoginAuth()
                    } else {
                        viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
                    }
                }
            }
        }
        // Reports the get-code event, then asks for a code for the cached area code and number
        // with type 1 and the "LoginPage" source.
        viewBinding.getCodeText.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegGetVerifycode()
            phoneVerifyCodeViewModel.sendVerifyCode(
                viewModel.loginCache.areaCode,
                viewModel.loginCache.phoneNum, 1, "LoginPage"
            )
        }
        // The two bracketed titles must appear word for word in me_agree_protocol for their click
        // spans to attach. LinkMovementMethod is what lets taps on those spans reach their links.
        val stringBuilder = SpannableStringBuilder(resources.getString(R.string.me_agree_protocol))
        RichTextSpans.setKeywordClickSpan(
            stringBuilder,
            "《示例服务使用协议》",
            AppConstants.legoPage611Url
        )
        RichTextSpans.setKeywordClickSpan(
            stringBuilder,
            "《示例个人信息和隐私政策》",
            AppConstants.legoPage612Url
        )
        viewBinding.protocol.tvRuleA.movementMethod =
            LinkMovementMethod.getInstance()
        viewBinding.protocol.tvRuleA.text = stringBuilder
        // Toggles the privacy agreement and persists the choice
        viewBinding.protocol.llProtocol.setOnClickListener {
            // The current checkbox state decides which way the toggle goes. Both preference keys
            // are written together, and handlePrivacy runs only when the user agrees.
            if (viewBinding.protocol.cbPrivate.isChecked) {
                SpUtils.putInt(viewBinding.protocol.root.context, "agree_taobao_policy", 0)
                SpUtils.putBoolean(viewBinding.protocol.root.context, "show_private_check", false)
                viewBinding.protocol.cbPrivate.isChecked = false
            } else {
                SpUtils.putInt(viewBinding.protocol.root.context, "agree_taobao_policy", 1)
                SpUtils.putBoolean(viewBinding.protocol.root.context, "show_private_check", true)
                AppInitHelper.handlePrivacy(requireActivity())
                viewBinding.protocol.cbPrivate.isChecked = true
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all the state it shows comes from the activity-scoped view
         * models.
         */
        fun newInstance() = LoginCacheFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded in onCreate, so it fires once per fragment instance, not each time the view is
        // rebuilt.
        EventTracker.trackPageView(
            requireActivity(),
            this, "registerComeback", null, ""
        )
    }

    override fun onResume() {
        super.onResume()
        // The checkbox is reloaded from "show_private_check" on every resume, so it matches the
        // last value written to preferences, including a toggle made while the user was away.
        viewBinding.protocol.cbPrivate.isChecked =
            SpUtils.getBoolean(viewBinding.protocol.cbPrivate.context, "show_private_check")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and listeners are attached first, and initView then sets the starting state
        // the observers will update.
        bindViewModel()
        setListener()
        initView()
    }
}
