/*
 * Phone-number and SMS-code step of the settings flow, using two activity-scoped view models.
 * SettingPhoneViewModel supplies flowType, viewState and authCode and receives the final
 * setPhoneNumber call. PhoneVerifyCodeViewModel holds the area code, the resend countdown and
 * endTime, and sends codes. initView sets labels by flowType and restores the get-code button from
 * endTime. setListener gates the next button on a non-empty phone and a six-character code, and
 * gates get-code on a non-empty phone while no countdown runs. bindViewModel then follows the live
 * area code and countdown.
 */
package com.lorroro.m.ui.account.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBindPhoneBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.AreaNumDialogFragment
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.account.viewmodel.SettingPhoneViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class SettingSafePhoneVerifyCodeFragment : BaseFragment<FragmentBindPhoneBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SettingPhoneViewModel::class.java)
    }

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PhoneVerifyCodeViewModel::class.java)
    }

    companion object {
        fun newInstance(): SettingSafePhoneVerifyCodeFragment = SettingSafePhoneVerifyCodeFragment()
    }

    private fun bindViewModel() {
        phoneVerifyCodeViewModel.areaCodeLiveData.observe(viewLifecycleOwner) {
            // The "+" prefix stays in the label, and that label text is what the click handlers
            // pass to isChinaMainland, sendVerifyCode and setPhoneNumber.
            viewBinding.tvAreaNum.text = "+$it"
        }
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            // Integer division drops the fraction: 42500 ms remaining shows as 42 seconds. At zero
            // or below, the button is re-enabled with the resend label.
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
        // flowType: 0 bind phone, 1 change phone, 2 reset password, 3 bind phone with skip option
        when(viewModel.flowType){
            1 -> {
                viewBinding.tvTitle.text = "修改手机号"
                viewBinding.tvNext.text = "提交"
            }
            2 ->{
                viewBinding.tvTitle.text = "找回密码"
                viewBinding.rlWhy.visibility = View.GONE
            }
            0 ->{
                viewBinding.tvTitle.text = "绑定手机号"
            }
            3 ->{
                viewBinding.tvTitle.text = "绑定手机号"
                viewBinding.ivBack.visibility = View.INVISIBLE
                viewBinding.tvJump.visibility = View.VISIBLE
            }
        }
        // Both buttons start disabled; the endTime check below and the text watchers turn them
        // back on.
        ViewStateHelper.setClickableWithBackground(viewBinding.tvNext, false)
        ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, false)

        // The keyword span makes the regulation title clickable, linking to the regulations URL.
        // LinkMovementMethod is what lets the TextView deliver taps to that span, and the
        // transparent highlight removes the tint left after pressing.
        val spanableReason: SpannableStringBuilder = SpannableStringBuilder(resources.getString(R.string.why_bind_phone))
        RichTextSpans.setKeywordClickSpan(spanableReason, "《移动互联网应用程序信息服务管理规定》", AppConstants.getApplicationRegulationsUrl())
        viewBinding.tvReason.text = spanableReason
        viewBinding.tvReason.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvReason.highlightColor = resources.getColor(android.R.color.transparent)

        // endTime 0 means no code has been sent through this view model. Otherwise, a past endTime
        // offers resend, and a future one resumes the countdown label: 9.8 s ahead shows 9
        // seconds. This restores the label when the view is recreated, before the observer fires.
        if (phoneVerifyCodeViewModel.endTime == 0L) {
            viewBinding.tvGetCode.text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
        } else {
            if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${(phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000}秒"
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        viewBinding.etTel.textChanges()
                .subscribe {
                    // Both watchers compute the same condition from opposite fields, so next turns
                    // on whichever field is filled last.
                    ViewStateHelper.setClickableWithBackground(viewBinding.tvNext, it.isNotEmpty() && viewBinding.etCode.text.toString().length == 6)
                    // The label doubles as countdown state: only the two idle labels let phone
                    // edits toggle get-code, so typing during a countdown keeps it disabled.
                    if (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString()) || TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString())) {
                        ViewStateHelper.setClickableWithBackground(viewBinding.tvGetCode, it.isNotEmpty())
                    }
                }
        viewBinding.etCode.textChanges()
                .subscribe {
                    ViewStateHelper.setClickableWithBackground(viewBinding.tvNext, it.length == 6 && viewBinding.etTel.text.toString().isNotEmpty())

                }
        viewBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
        // Leaving the dialog with the positive button only dismisses it, while the negative one
        // hides the keyboard and finishes the whole activity.
        viewBinding.tvJump.setOnClickListener {
            val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt).setMessage("未实名制账号不能进行发布、评论操作")
                    .setPositiveButton("留下") { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton("仍然跳过") { dialogInterface, i ->
                        dialogInterface.dismiss()
                        KeyboardUtils.hideKeyboard(activity)
                        activity?.finish()
                    }.create()
            dialog.show()
        }
        // The picker is shown through childFragmentManager; this fragment updates the area label
        // only through the areaCodeLiveData observer.
        viewBinding.tvAreaNum.setOnClickListener {
            val areaDialog = AreaNumDialogFragment.newInstance()
            areaDialog.show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
        }
        viewBinding.tvGetCode.setOnClickListener {
            // The mobile-format check applies only to mainland area codes; numbers for other areas
            // go to sendVerifyCode unchecked.
            if (AreaUtils2.isChinaMainland(viewBinding.tvAreaNum.text.toString()) && !RichTextSpans.isValidMobile(viewBinding.tvAreaNum.context, viewBinding.etTel.text.toString())) {
                ToastUtil.showToastText(viewBinding.tvAreaNum.context, "请输入正确的手机号")
                return@setOnClickListener
            }
            phoneVerifyCodeViewModel.sendVerifyCode(viewBinding.tvAreaNum.text.toString(), viewBinding.etTel.text.toString(), viewModel.viewState, viewModel.authCode)
        }
        // The same mainland check guards submission; after it passes, the click is tracked before
        // the phone, code and area label go to setPhoneNumber.
        viewBinding.tvNext.setOnClickListener {
            if (AreaUtils2.isChinaMainland(viewBinding.tvAreaNum.text.toString()) && !RichTextSpans.isValidMobile(viewBinding.tvAreaNum.context, viewBinding.etTel.text.toString())) {
                ToastUtil.showToastText(viewBinding.tvAreaNum.context, "请输入正确的手机号")
                return@setOnClickListener
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("nextstep_click")
            viewModel.setPhoneNumber(viewBinding.etTel.text.toString(), viewBinding.etCode.text.toString(), viewBinding.tvAreaNum.text.toString())
            KeyboardUtils.hideKeyboard(activity)
        }
        // Tracks the click through two analytics APIs, then opens the problems page in the in-app
        // web route.
        viewBinding.tvProblemBottom.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickQuestionLink()
            EventTracker.trackPageView(requireActivity(), this, "registerProblem", null, "")
            RouteNavigator.toWeb("", AppConstants.getProblemsUrl())

        }
    }

    /**
     * bindViewModel runs last, so the latest countdown value from LiveData overrides the
     * endTime-based label written by initView. setListener follows initView so the initial
     * textChanges emissions recompute both buttons from the restored state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        bindViewModel()
        EventTracker.trackPageView(requireActivity(), this, "bindcode_page", null, "")
    }
}
