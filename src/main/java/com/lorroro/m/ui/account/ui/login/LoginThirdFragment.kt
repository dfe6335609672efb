/*
 * Renders the fallback login screen: WeChat and phone entry points, a privacy-agreement checkbox
 * row, and a tip whose visibility depends on network type, all backed by the activity-scoped
 * LoginViewModel. onViewCreated tracks a page view, wires click handlers, then observes view-model
 * events. onResume restores the checkbox from preferences and recomputes the tip. Navigation is
 * requested by writing route strings into pageJumpLiveData rather than by this fragment directly.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentGuestLoginNewBinding
import com.lorroro.m.ui.account.AccountConfig
import com.utils.gone
import com.lorroro.m.ui.account.utils.ViewShakeHelper
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.LoginThirdPartyBinder
import com.lorroro.mobile.utils.RichTextSpans


class LoginThirdFragment : BaseFragment<FragmentGuestLoginNewBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one LoginViewModel instance with the
     * activity and any sibling fragments; lazy because requireActivity only works once the
     * fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }


    companion object {
        fun newInstance(): LoginThirdFragment {
            return LoginThirdFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.trackPage(requireActivity(), "failquickvertify_page", null, "")
        initView()
        bindViewModel()
    }

    private fun bindViewModel(){
        // Shakes the protocol row whenever the view model signals that agreement is required,
        // drawing attention to the unchecked box.
        viewModel.agreementRequiredEvent.observe(viewLifecycleOwner){
            ViewShakeHelper.shake(viewBinding.protocolBinding.root)
        }
        // Re-runs the tip check when the phone-ready event arrives, since the tip's visibility may
        // have changed.
        viewModel.oauthPhoneReadyLiveData.observe(viewLifecycleOwner) {
            initNetTip()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the same preference the protocol row's click handler writes, so the box shows the
        // last saved choice each time the screen resumes.
        viewBinding.protocolBinding.cbPrivate.isChecked = SpUtils.getBoolean(
            viewBinding.protocolBinding.root.context,
            "show_private_check"
        )
        initNetTip()
    }

    private fun initNetTip() {
        // True only for codes 1 and 3; for example, code 2 gives false.
        val networkTypeFlag =
            if (viewModel.getNetworkTypeCode() == 1 || viewModel.getNetworkTypeCode() == 3) {
                true
            } else {
                false
            }
        // INVISIBLE keeps the layout space; the tip shows only when AccountConfig.flag is false
        // and the code is neither 1 nor 3.
        viewBinding.oneKeyLoginTipLayout.visibility =
            if (AccountConfig.flag || networkTypeFlag) View.INVISIBLE else View.VISIBLE
    }

    private fun initView() {
        if(!viewModel.wxAppInstalled){
            viewBinding.weixinLayout.visibility = View.GONE
        }
        // After the shared binder wires the third-party row, its WeChat and phone icons are
        // hidden; this screen uses weixinLayout and phoneLayout for those actions instead.
        LoginThirdPartyBinder.bindViews(viewModel,viewBinding.thirdPlatformBinding)
        viewBinding.thirdPlatformBinding.weixinIcon.gone()
        viewBinding.thirdPlatformBinding.phoneIcon.gone()
        viewBinding.weixinLayout.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegProcess("third_party_weixin")
            viewModel.requestWechatAuth()
        }
        viewBinding.phoneLayout.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("failvertify_click",
                    "failquickvertify_page"
            )
            // With AccountConfig.flag set, login auth starts in the view model; otherwise a page
            // view is tracked and a jump to verify-code login is requested.
            if (AccountConfig.flag) {
                viewModel.startLoginAuth()
            } else {
                ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent(
                        "vertifycode_pageview",
                        "FromLoginPage"
                )
                viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
            }
        }

        // Both agreement titles become clickable links; without LinkMovementMethod, taps on the
        // spans would not fire.
        val builder = SpannableStringBuilder(resources.getString(R.string.me_agree_protocol))
        RichTextSpans.setKeywordClickSpan(builder, "《示例服务使用协议》", AppConstants.legoPage611Url)
        RichTextSpans.setKeywordClickSpan(builder, "《示例个人信息和隐私政策》", AppConstants.legoPage612Url)
        viewBinding.protocolBinding.tvRuleA.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.protocolBinding.tvRuleA.text = builder
        // Tapping anywhere on the row toggles the box and writes both keys together: the boolean
        // drives the checkbox, and the int is stored as 1 or 0.
        viewBinding.protocolBinding.root.setOnClickListener {
            if (viewBinding.protocolBinding.cbPrivate.isChecked) {
                SpUtils.putBoolean(viewBinding.protocolBinding.root.context, "show_private_check", false)
                //取消同意协议
                SpUtils.putInt(viewBinding.protocolBinding.root.context, "agree_taobao_policy", 0)
                viewBinding.protocolBinding.cbPrivate.isChecked =
                    false
            } else {
                SpUtils.putBoolean(viewBinding.protocolBinding.root.context, "show_private_check", true)
                SpUtils.putInt(viewBinding.protocolBinding.root.context, "agree_taobao_policy", 1)
                // Only the agreeing branch calls handlePrivacy with the activity.
                AppInitHelper.handlePrivacy(this.requireActivity())
                viewBinding.protocolBinding.cbPrivate.isChecked =
                    true
            }
        }
        viewBinding.registerText.setOnClickListener {
            viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
        }
        // When privacy is shown on the splash screen, the protocol row is hidden but still takes
        // up its layout space.
        if(viewModel.showPrivacyInSplash){
            viewBinding.protocolBinding.llProtocol.visibility = View.INVISIBLE
        }
    }
}
