/*
 * Hosts a single multiline text editor that several screens reuse to edit a profile summary, an
 * address, an award history or designer service text, with the screen chosen by the integer "from"
 * argument. The caller builds the fragment through createInstance, which stores the starting text
 * and the source code in the arguments. onViewCreated prefills the editor from those arguments,
 * then sets the title, hint and character limit for that source and wires the listeners. On save,
 * the text is paired with its source code and posted to a view model scoped to the activity, so
 * that the opening screen can read the result after this fragment pops itself off the back stack.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.hasPermission
import com.lorroro.account.core.type.UserType
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentEditUserProfileBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingServiceInfoViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class EditUserProfileFragment : BaseFragment<FragmentEditUserProfileBinding>() {
    companion object {
        const val FROM_PROFILE = 0
        const val FROM_COMPANY_ADDRESS = 1
        const val FROM_HONOR = 2//获奖经历(可编辑)
        const val FROM_DESIGNER_SERVICE_INTRO_HONOR = 3//设计师服务说明  获奖经历
        const val FROM_DESIGNER_SERVICE_INTRO_ABOUT = 4//设计师服务说明  关于我们
        const val FROM_DESIGNER_SERVICE_INTRO_PROFILE = 5//设计师信息 服务说明
        const val FROM_DESIGNER_SERVICE_INTRO_ABOUT_DESIGNER = 6 //设计师信息 设计师介绍

        private const val ARGS_FROM = "from"
        private const val ARGS_PROFILE = "profile"
        /**
         * Both values go into the arguments bundle, so they are restored when the fragment is
         * recreated. A null profile is stored as is, and initView later treats it as empty text.
         */
        fun createInstance(profile: String?, from: Int): EditUserProfileFragment {
            val fragment = EditUserProfileFragment()
            val arg = Bundle()
            arg.putString(ARGS_PROFILE, profile)
            arg.putInt(ARGS_FROM, from)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Both view models are scoped to the activity, so the screen that opened this editor shares
     * the same instances and receives whatever tvSave posts.
     */
    val settingViewModel by activityViewModels<SettingCenterViewModel>()
    val viewModel by activityViewModels<SettingServiceInfoViewModel>()

    private fun initView() {
        // The source code falls back to FROM_PROFILE in two cases: when arguments are null, and
        // when the key is missing, because getInt then returns 0.
        var profile = arguments?.getString(ARGS_PROFILE) ?: ""
        val from = arguments?.getInt(ARGS_FROM) ?: FROM_PROFILE
        viewBinding.run {
            if (!TextUtils.isEmpty(profile)) {
                // Because && binds tighter than ||, this reads as (profile source with the
                // permission) or company address. Only in those cases are newlines stripped, which
                // matches the sources where the Enter key is also blocked.
                if (from == FROM_PROFILE && hasPermission("user_permission_no_write_service_introduction") || from == FROM_COMPANY_ADDRESS) {
                    profile = profile.replace("\n".toRegex(), "")//替换掉换行符
                }
                etProfile.setText(profile)
                // Placing the cursor at the end lets the user keep typing after the prefilled
                // text.
                etProfile.setSelection(profile.length)
            }
        }
        viewBinding.etProfile.requestFocus()
    }

    private fun setEvent() {
        val from = arguments?.getInt(ARGS_FROM) ?: FROM_PROFILE
        // The limit is captured by the text subscriber below, so it must be settled by this when
        // block before the subscription starts.
        var maxLimit = 0
        viewBinding.run {
            when (from) {
                // The profile limit is chosen in this order: 800 with the 800 permission;
                // otherwise 500 for a decoration company; otherwise 500 with the 500 permission;
                // otherwise 20.
                FROM_PROFILE -> {
                    val maxLimit500 = 500
                    if (hasPermission("user_permission_profile_max_length_800")) {
                        maxLimit = 800
                        tvTitle.text = "服务简介"
                        etProfile.hint = resources.getString(R.string.default_design)
                    } else {
                        maxLimit = if (currentUserType() == UserType.DECORATION_COMPANY) {
                            tvTitle.text = "服务介绍"
                            etProfile.hint = resources.getString(R.string.default_design)
                            maxLimit500
                        } else {
                            tvTitle.text = "个人简介"
                            etProfile.hint = "介绍一下自己吧"
                            if (hasPermission("user_permission_profile_max_length_500")) {
                                maxLimit500
                            } else {
                                20
                            }
                        }
                    }
                }
                FROM_COMPANY_ADDRESS -> {
                    if (currentUserType() == UserType.DECORATION_COMPANY) {
                        tvTitle.text = "门店地址"
                        etProfile.hint = ""
                        maxLimit = 800
                    } else {
                        tvTitle.text = "公司地址"
                        etProfile.hint = ""
                        maxLimit = 30
                    }
                }
                FROM_HONOR -> {
                    tvTitle.text = "获奖经历"
                    etProfile.hint = resources.getString(R.string.default_honor)
                    maxLimit = 800
                }
                FROM_DESIGNER_SERVICE_INTRO_HONOR -> {
                    tvTitle.text = "获奖经历"
                    etProfile.hint = ""
                    maxLimit = 800
                }
                FROM_DESIGNER_SERVICE_INTRO_ABOUT -> {
                    tvTitle.text = "关于我们"
                    etProfile.hint = ""
                    maxLimit = 500
                }
                FROM_DESIGNER_SERVICE_INTRO_PROFILE -> {
                    tvTitle.text = "服务说明"
                    etProfile.hint = ""
                    maxLimit = 800
                }
                FROM_DESIGNER_SERVICE_INTRO_ABOUT_DESIGNER -> {
                    tvTitle.text = "设计师介绍"
                    etProfile.hint = ""
                    maxLimit = 500
                }
            }
            // The textChanges observable emits the current text as soon as it is subscribed, so
            // the counter and save button already reflect the text that initView set.
            val editTextTextChangeObservable = etProfile.textChanges()
            editTextTextChangeObservable
                    .subscribe { charSequence ->

                        tvSave.isEnabled =
                                !(!hasPermission("user_permission_no_write_service_introduction")
                                        && currentUserType() != UserType.DESIGNER) || charSequence.toString().trim { it <= ' ' }.isNotEmpty()


                        // The length is counted on text trimmed of leading and trailing characters
                        // up to a space, so surrounding whitespace does not count against the
                        // limit.
                        if (charSequence.toString().trim { it <= ' ' }.length <= maxLimit) {
                            tvCount.text = "${charSequence.toString().trim { it <= ' ' }.length} / $maxLimit"
                        } else {
                            // Overflow is cut to the first maxLimit trimmed characters, and
                            // setText then fires another change with an in-range length, which
                            // updates the counter. For example, with a limit of 20, a 21st
                            // character truncates the text back to 20, shows a toast and puts the
                            // cursor at 20.
                            val substring = charSequence.toString().trim { it <= ' ' }.substring(0, maxLimit)
                            etProfile.setText(substring)
                            // The toast wording depends on the source, and for the profile source
                            // it also depends on the user type.
                            when (from) {
                                FROM_PROFILE -> {
                                    if (currentUserType() == UserType.BRAND || currentUserType() == UserType.STORE) {
                                        ToastUtil.showToastText(activity, "品牌简介不得超过${maxLimit}字!")
                                    } else if (currentUserType() == UserType.DESIGNER) {
                                        ToastUtil.showToastText(activity, "设计师简介不得超过${maxLimit}字!")
                                    } else if (currentUserType() == UserType.DECORATION_COMPANY) {
                                        ToastUtil.showToastText(activity, "装修公司简介不得超过${maxLimit}字!")
                                    } else {
                                        ToastUtil.showToastText(activity, "个人简介不得超过${maxLimit}字!")
                                    }
                                }
                                FROM_COMPANY_ADDRESS -> {
                                    ToastUtil.showToastText(activity, "公司地址不得超过${maxLimit}字!")
                                }
                                FROM_HONOR, FROM_DESIGNER_SERVICE_INTRO_HONOR, FROM_DESIGNER_SERVICE_INTRO_ABOUT, FROM_DESIGNER_SERVICE_INTRO_PROFILE, FROM_DESIGNER_SERVICE_INTRO_ABOUT_DESIGNER -> {
                                    ToastUtil.showToastText(activity, "最多${maxLimit}字哦！")
                                }
                            }
                            etProfile.setSelection(maxLimit)
                        }
                    }
            // The event is null for some editor actions, so the safe call makes those fall through
            // to false, leaving the default handling in place.
            viewBinding.etProfile.setOnEditorActionListener { v, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    //个人介绍
                    if (from == FROM_PROFILE && currentUserType() != UserType.DESIGNER) {
                        ToastUtil.showToastText(v.context, "个人介绍不支持换行")
                        return@setOnEditorActionListener true
                    } else if (from == FROM_COMPANY_ADDRESS) {
                        ToastUtil.showToastText(v.context, "不支持换行")
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
            ivBack.setOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            tvSave.setOnClickListener {
                // The four designer service sources post raw text to the service info view model.
                // Every other source posts to the setting view model, and the text is trimmed only
                // for a non-designer profile or an address.
                if (from == FROM_DESIGNER_SERVICE_INTRO_HONOR || from == FROM_DESIGNER_SERVICE_INTRO_ABOUT || from == FROM_DESIGNER_SERVICE_INTRO_PROFILE || from == FROM_DESIGNER_SERVICE_INTRO_ABOUT_DESIGNER) {
                    viewModel.messageData.postValue(viewBinding.etProfile.text.toString() to from)
                } else if ((from == FROM_PROFILE && currentUserType() != UserType.DESIGNER) || from == FROM_COMPANY_ADDRESS) {
                    settingViewModel.priceRange.postValue(viewBinding.etProfile.text.toString().trim { it <= ' ' } to from)
                } else {
                    settingViewModel.priceRange.postValue(viewBinding.etProfile.text.toString() to from)
                }
                // The keyboard is hidden before navigating back so that it does not stay open over
                // the previous screen.
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before setEvent, so the prefilled text is in place before the initial
        // emission from the text subscription.
        initView()
        setEvent()
        KeyboardUtils.showKeyboard(activity)
    }
}
