/*
 * Edits a company's service introduction and saves it in one of two ways, chosen by the init
 * argument. With init set, saving only posts the text to the activity-scoped
 * SettingCenterViewModel.nickname and goes back. Otherwise the text is sent as a CompanyService
 * through the fragment-scoped LoginCompanyOnboadingViewModel, and the companyServiceResult
 * observer posts it and goes back. A text-change stream keeps the save button, the counter and the
 * 500-character limit in step with the field.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.entity.CompanyService
import com.lorroro.account.api.hasPermission
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentEditUserProfileBinding
import com.lorroro.m.ui.account.viewmodel.LoginCompanyOnboadingViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class ChooseCompanyProfileFragment : BaseFragment<FragmentEditUserProfileBinding>() {

    companion object {
        private const val ARGS_PROFILE = "profile"
        private const val ARGS_INIT = "init"

        fun newInstance(profile: String?, isInit: Boolean): ChooseCompanyProfileFragment {
            val fragment = ChooseCompanyProfileFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_PROFILE, profile)
            bundle.putBoolean(ARGS_INIT, isInit)
            fragment.arguments = bundle
            return fragment
        }
    }

    var init = false

    val settingViewModel by activityViewModels<SettingCenterViewModel>()

    val viewModel by lazy {
        ViewModelProvider(this).get(LoginCompanyOnboadingViewModel::class.java)
    }

    private fun bindViewModel() {
        // Reads the field when the result arrives, so the posted value is whatever is shown at
        // that moment.
        viewModel.companyServiceResult.observe(viewLifecycleOwner) {
            settingViewModel.nickname.postValue(viewBinding.etProfile.text.toString())
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
    }

    private fun initView() {
        val profile = arguments?.getString(ARGS_PROFILE) ?: ""
        init = arguments?.getBoolean(ARGS_INIT) ?: false
        if (!TextUtils.isEmpty(profile)) {
            // Line breaks are removed before the text is shown, so the field starts as a single
            // line.
            var str = profile.replace(Regex("\n"), "")
            viewBinding.etProfile.setText(str)
            viewBinding.etProfile.setSelection(str.length)
        }
        viewBinding.etProfile.requestFocus()
    }

    private fun setEvent() {
        val MAX_LENGTH = 500
        viewBinding.tvTitle.text = "服务介绍"
        viewBinding.etProfile.hint = "请填写"
        // RxBinding's textChanges emits the current text on subscribe, so running this after
        // initView sets the counter and the save button for any preset profile at once.
        viewBinding.etProfile.textChanges()
                .subscribe {
                    // Length is measured on the text trimmed of spaces and control characters at
                    // both ends, so surrounding whitespace does not count toward the limit or make
                    // the text non-empty.
                    val nickname = it.toString().trim { c -> c <= ' ' }
                    viewBinding.tvSave.isEnabled = if (hasPermission("user_permission_no_write_service_introduction")) true else nickname.isNotEmpty()
                    // Example: a paste that gives 520 trimmed characters cuts the field to the
                    // first 500, shows the toast and puts the cursor at 500; setText emits again
                    // with 500 characters, which takes the else branch and shows "500 / 500".
                    if (nickname.length > MAX_LENGTH) {
                        val text = nickname.substring(0, MAX_LENGTH)
                        viewBinding.etProfile.setText(text)
                        ToastUtil.showToastText(activity, "装修公司简介不得超过" + MAX_LENGTH + "字!")
                        viewBinding.etProfile.setSelection(MAX_LENGTH)
                    } else {
                        viewBinding.tvCount.text = nickname.length.toString() + " / " + MAX_LENGTH
                    }
                }
        viewBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
        viewBinding.tvSave.setOnClickListener {
            if (init){
                settingViewModel.nickname.postValue(viewBinding.etProfile.text.toString())
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            } else {
                val service = CompanyService()
                service.profile = viewBinding.etProfile.text.toString()
                // Leaving the screen on this path happens only in the companyServiceResult
                // observer, after the submit returns a result.
                viewModel.submitCompanyServiceByType(service,5)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
        setEvent()
        KeyboardUtils.showKeyboard(activity)
    }
}
