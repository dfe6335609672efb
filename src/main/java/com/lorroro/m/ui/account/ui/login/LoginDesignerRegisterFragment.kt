/*
 * Drives the designer sign-up screen, where the user enters a phone number and a six-digit SMS
 * code. Both view models come from the host activity, so the code-sending countdown in
 * PhoneVerifyCodeViewModel outlives this fragment's view. onViewCreated registers the LiveData
 * observers, then the click listeners, then the initial button states and text watchers. The Get
 * Code button's label also serves as its state, and the phone watcher reads it before re-enabling
 * the button. Tapping Next passes the number and code to LoginViewModel.verifyPhoneCode, and that
 * view model's observers handle the result.
 */
package com.lorroro.m.ui.account.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRegisterBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.AreaNumDialogFragment
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class LoginDesignerRegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    companion object {
        fun create(): LoginDesignerRegisterFragment {
            return LoginDesignerRegisterFragment()
        }
    }

    /**
     * Scoped to the activity, so the verification outcome is visible to the activity and its other
     * fragments, not just this one.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    private val phoneVerifyCodeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PhoneVerifyCodeViewModel::class.java)
    }


    private fun bindViewModel() {
        // Shows the selected area code with a leading plus sign. The validators and both view
        // models later read this same text back, so they receive the prefixed form.
        phoneVerifyCodeViewModel.areaCodeLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvAreaNum.text = "+$it"
        }
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            viewBinding.run {
                // Zero or less remaining means the countdown has ended, so the button becomes
                // clickable again with the resend label even if the phone field is empty.
                if (it <= 0) {
                    ViewStateHelper.setClickableWithBackground(tvGetCode, true)
                    tvGetCode.text = "重新发送"
                } else {
                    ViewStateHelper.setClickableWithBackground(tvGetCode, false)
                    // Integer division truncates, e.g. 59,999 ms left is shown as 59 seconds.
                    tvGetCode.text = "${it / 1000}秒"
                }
            }
        }
    }

    private fun initView() {
        viewBinding.run {
            //验证码按钮
            if (phoneVerifyCodeViewModel.endTime == 0L) {
                tvGetCode.text = "获取验证码"
                ViewStateHelper.setClickableWithBackground(tvGetCode, etTel.text.toString().isNotEmpty())
            } else {
                // A past endTime means an earlier countdown already ran out. The state is rebuilt
                // from the stored time instead of waiting for the countdown LiveData.
                if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
                    //倒计时结束
                    ViewStateHelper.setClickableWithBackground(tvGetCode, etTel.text.toString().isNotEmpty())
                    tvGetCode.text = "重新发送"
                } else {
                    //正在倒计时
                    ViewStateHelper.setClickableWithBackground(tvGetCode, false)
                    // Remaining seconds are computed straight from endTime, e.g. an endTime 12,500
                    // ms after now shows 12 seconds.
                    tvGetCode.text = "${(phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000}秒"
                }
            }
            //下一步按钮
            ViewStateHelper.setClickableWithBackground(tvNext, etTel.text.toString().isNotEmpty() && etVerifyCode.text.toString().length == 6)

            // RxBinding's textChanges emits the current text on subscribe, so each watcher also
            // applies its rule once at start.
            etTel.textChanges().subscribe {
                ViewStateHelper.setClickableWithBackground(tvNext, it.toString().isNotEmpty() && etVerifyCode.text.toString().length == 6)
                // Only the idle and resend labels allow re-enabling. While a seconds label is
                // shown, the countdown owns the button, so typing cannot make it clickable early.
                if (
                    TextUtils.equals("获取验证码", tvGetCode.text.toString()) ||
                    TextUtils.equals("重新发送", tvGetCode.text.toString())
                ) {
                    ViewStateHelper.setClickableWithBackground(tvGetCode, it.toString().isNotEmpty())
                }
            }
            etVerifyCode.textChanges().subscribe {
                ViewStateHelper.setClickableWithBackground(tvNext, it.toString().length == 6 && etTel.text.toString().isNotEmpty())
            }

            ivBack.visibility = View.VISIBLE
            tvNext.visibility = View.VISIBLE
            llProtocol.visibility = View.VISIBLE
            tvTitle.text = "注册新账号"
        }
    }

    private fun setListener() {
        viewBinding.run {
            tvGetCode.setOnClickListener {
                // The mobile-format check runs only for mainland area codes; numbers under any
                // other code are sent as typed.
                if (AreaUtils2.isChinaMainland(tvAreaNum.text.toString())) {
                    if (!RichTextSpans.isValidMobile(tvAreaNum.context, etTel.text.toString())) {
                        ToastUtil.showToastText(tvAreaNum.context, "请输入正确的手机号")
                        return@setOnClickListener
                    }
                }
                // Focus moves to the code field before sending, so the SMS code can be typed right
                // away.
                etVerifyCode.requestFocus()
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegGetVerifycode()
                phoneVerifyCodeViewModel.sendVerifyCode(tvAreaNum.text.toString(), etTel.text.toString(), 3, "DesignerLoginPage")
            }

            //常见问题
            tvProblem.setOnClickListener {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickQuestionLink()
                EventTracker.trackPageView(tvProblem.context as Activity, this@LoginDesignerRegisterFragment, "registerProblem", null, "")
                RouteNavigator.toWeb("", AppConstants.getProblemsUrl())
            }
            tvAreaNum.setOnClickListener {
                val dialog = AreaNumDialogFragment.newInstance()
                dialog.show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
            }

            tvNext.setOnClickListener {
                // The mainland-only check is repeated here because the number can still be edited
                // after the code was sent.
                if (AreaUtils2.isChinaMainland(tvAreaNum.text.toString())) {
                    if (!RichTextSpans.isValidMobile(tvAreaNum.context, etTel.text.toString())) {
                        ToastUtil.showToastText(tvAreaNum.context, "请输入正确的手机号")
                        return@setOnClickListener
                    }
                }
                viewModel.verifyPhoneCode(tvAreaNum.text.toString(), etTel.text.toString(), etVerifyCode.text.toString(), "code", null)
                KeyboardUtils.hideKeyboard(activity)
            }

            ivBack.setOnClickListener { activity?.onBackPressed() }

            //用户协议
            tvProtocol.setOnClickListener {
                RouteNavigator.toWeb("", AppConstants.getLegoPage611())
            }
        }
    }

    /**
     * initView sets the Get Code button from the stored endTime, so its state is right even before
     * the countdown LiveData delivers a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setListener()
        initView()
    }
}
