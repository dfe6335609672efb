/*
 * Password-entry step of the phone and password settings flow, sharing the activity-scoped
 * SettingPhoneViewModel with the other steps. initView picks the title and button labels from
 * flowType and opens the keyboard. setListener keeps the input at most 30 characters and enables
 * the next button only for lengths 6 to 30. On tap, the text goes to submitPassword unless
 * RichTextSpans.containsSpecialChar rejects it. onViewCreated calls initView before setListener.
 */
package com.lorroro.m.ui.account.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRegisterSetPasswordBinding
import com.lorroro.m.ui.account.viewmodel.SettingPhoneViewModel
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class SettingSafePhoneSetPasswordFragment : BaseFragment<FragmentRegisterSetPasswordBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity reads the same flowType and
     * submit target; resolved lazily, so it must not be touched before the fragment is attached,
     * or requireActivity throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SettingPhoneViewModel::class.java)
    }
    companion object {
        fun newInstance(): SettingSafePhoneSetPasswordFragment {
            return SettingSafePhoneSetPasswordFragment()
        }
    }

    private fun initView() {
        EventTracker.trackPageView(requireActivity(), this, "registerSetPassword", null, "")
        // Starts disabled; the text watcher below re-evaluates it as soon as it subscribes.
        ViewStateHelper.setClickableWithBackground(viewBinding.tvNext, false)
        // flowType: 0 bind phone, 1 change phone, 2 reset password, 3 bind phone with skip option
        when(viewModel.flowType){
            1 -> {
                viewBinding.tvTitle.text = "验证登录密码"
                viewBinding.tvSubTitle.text = "请输入登录密码，以验证身份"
                viewBinding.etPassword.requestFocus()
                KeyboardUtils.showKeyboard(activity)
            }
            2 ->{
                viewBinding.tvTitle.text = "重置登录密码"
                viewBinding.tvNext.text = "完成"
                viewBinding.etPassword.requestFocus()
                KeyboardUtils.showKeyboard(activity)
            }
            3 ->{
                viewBinding.tvTitle.text = "设置登录密码"
                viewBinding.etPassword.requestFocus()
                KeyboardUtils.showKeyboard(activity)
            }
            0 ->{
                viewBinding.tvTitle.text = "设置登录密码"
                viewBinding.etPassword.requestFocus()
                KeyboardUtils.showKeyboard(activity)
            }else -> {
                viewBinding.etPassword.requestFocus()
                KeyboardUtils.showKeyboard(activity)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        // The rxbinding3 textChanges stream emits the current text on subscribe, so an empty field
        // immediately keeps the button disabled.
        viewBinding.etPassword.textChanges()
                .subscribe {
                    // Pasting 35 characters truncates to 30 and puts the caret at the end. setText
                    // fires this watcher again with 30 characters, and that emission enables the
                    // button; the return skips the stale over-long value.
                    if (it.toString().length > 30) {
                        ToastUtil.showToastText(activity, "密码不得超过30个字符")
                        viewBinding.etPassword.setText(it.toString().substring(0, 30))
                        viewBinding.etPassword.setSelection(30)
                        return@subscribe
                    }
                    ViewStateHelper.setClickableWithBackground(viewBinding.tvNext, it.toString().length in 6..30)

                }
        viewBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
        viewBinding.tvNext.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            // The character check runs only on tap, so a length-valid password can still be
            // rejected here with a format toast instead of being submitted.
            if (!RichTextSpans.containsSpecialChar(viewBinding.etPassword.text.toString())) {
                viewModel.submitPassword(viewBinding.etPassword.text.toString())
            } else {
                ToastUtil.showToastText(activity, "密码格式不正确")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()

    }
}
