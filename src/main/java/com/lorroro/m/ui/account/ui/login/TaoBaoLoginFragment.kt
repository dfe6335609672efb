/*
 * Shows a login screen bound to the activity-scoped LoginViewModel, where tapping the main login
 * area logs a click event and calls loginWithTaobao. A protocol row holds the agreement checkbox,
 * and its state is stored through SpUtils rather than kept only in the view. onViewCreated wires
 * the views first and then observes the view model, whose agreementRequiredEvent shakes the
 * protocol row.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTaobaoLoginBinding
import com.lorroro.m.ui.account.utils.ViewShakeHelper
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.LoginThirdPartyBinder
import com.lorroro.mobile.utils.RichTextSpans
import com.utils.gone

/**
 *  @description： 淘宝登录
 */
internal class TaoBaoLoginFragment : BaseFragment<FragmentTaobaoLoginBinding>() {

    companion object {
        fun newInstance(): TaoBaoLoginFragment {
            return TaoBaoLoginFragment()
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one LoginViewModel with the host and any
     * sibling using the same provider; lazy defers requireActivity until first use after
     * attachment.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get<LoginViewModel>(LoginViewModel::class.java)
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack extra observers.
        viewModel.agreementRequiredEvent.observe(viewLifecycleOwner) {
            ViewShakeHelper.shake(viewBinding.llProtocol.root)
        }
    }

    private fun initView() {
        LoginThirdPartyBinder.bindViews(viewModel, viewBinding.thirdLayout)

        viewBinding.thirdLayout.taobaoIcon.gone()
        viewBinding.constraintTaobaoLogin.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypePos("link", "center")
            viewModel.loginWithTaobao()
        }
        val protocolPrefix = resources.getString(com.lorroro.m.R.string.me_agree_protocol)
        val spannableString = SpannableStringBuilder(protocolPrefix)
        RichTextSpans.setKeywordClickSpan(spannableString, "《示例服务使用协议》", AppConstants.legoPage611Url)
        RichTextSpans.setKeywordClickSpan(spannableString, "《示例个人信息和隐私政策》", AppConstants.legoPage612Url)
        // LinkMovementMethod makes the click spans on the text react to taps; without it the spans
        // are drawn but taps do nothing.
        viewBinding.llProtocol.tvRuleA.movementMethod = LinkMovementMethod.getInstance();
        viewBinding.llProtocol.tvRuleA.text = spannableString

        // Tapping anywhere on the row toggles the box. Checked becomes unchecked with
        // show_private_check=false and agree_taobao_policy=0. Unchecked becomes checked with true
        // and 1, and AppInitHelper.handlePrivacy also runs.
        viewBinding.llProtocol.root.setOnClickListener {
            if (viewBinding.llProtocol.cbPrivate.isChecked) {
                SpUtils.putBoolean(requireContext(), "show_private_check", false)
                SpUtils.putInt(requireContext(), "agree_taobao_policy", 0)
                viewBinding.llProtocol.cbPrivate.isChecked = false
            } else {
                SpUtils.putBoolean(requireContext(), "show_private_check", true)
                SpUtils.putInt(requireContext(), "agree_taobao_policy", 1)
                AppInitHelper.handlePrivacy(requireActivity())
                viewBinding.llProtocol.cbPrivate.isChecked = true
            }
        }

        viewBinding.tvDesinerRegist.setOnClickListener {
            viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
        }
        // INVISIBLE hides the protocol block but keeps its layout space, unlike GONE.
        if (viewModel.showPrivacyInSplash) {
            viewBinding.llProtocol.llProtocol.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored flag on every resume, so the saved value overrides whatever state
        // the checkbox had when the fragment was paused.
        viewBinding.llProtocol.cbPrivate.isChecked = SpUtils.getBoolean(viewBinding.llProtocol.root.context, "show_private_check")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

}
