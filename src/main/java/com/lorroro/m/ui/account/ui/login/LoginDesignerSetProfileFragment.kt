/*
 * Edits a designer's profile text of up to 800 characters and returns it through the
 * activity-scoped SettingCenterViewModel. The starting text comes in the PARAM_PROFILE argument
 * written by create. A text watcher enables Complete only for non-empty text, updates the
 * character counter and trims anything past 800. Complete stores the text in
 * settingViewModel.subtitle without leaving the screen, while the back arrow closes it without
 * storing anything.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSetDesignerProfileBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class LoginDesignerSetProfileFragment : BaseFragment<FragmentSetDesignerProfileBinding>() {

    companion object {
        const val PARAM_PROFILE = "param_profile"
        /**
         * A null subtitle is stored as null; initView turns it into an empty string.
         */
        fun create(subtitle: String?): LoginDesignerSetProfileFragment {
            val designerSetProfileFragment = LoginDesignerSetProfileFragment()
            val args = Bundle().apply {
                putString(PARAM_PROFILE, subtitle)
            }
            designerSetProfileFragment.arguments = args
            return designerSetProfileFragment
        }
    }

    /**
     * Shared with the host activity, so whatever observes subtitle there receives the text set on
     * Complete.
     */
    private val settingViewModel: SettingCenterViewModel by activityViewModels()

    private fun initView() {
        val profile = arguments?.getString(PARAM_PROFILE, "") ?: ""
        viewBinding.etInfo.setText(profile)
        // textChanges emits the current text on subscribe, so the button state and counter reflect
        // the preset profile immediately.
        viewBinding.etInfo.textChanges().subscribe {
            viewBinding.tvComplete.isEnabled = it.toString().isNotEmpty()
            viewBinding.tvCommentCount.text = getString(R.string.default_max_count, "" + it.toString().length, "800")
            // Pasting past the limit, e.g. 805 characters, cuts the text to its first 800. setText
            // re-enters this watcher with exactly 800, which is not over the limit, so trimming
            // stops there.
            if (it.toString().length > 800) {
                viewBinding.etInfo.setText(it.subSequence(0, 800))
                // Moves the cursor to the end of the trimmed text.
                viewBinding.etInfo.setSelection(800)
                ToastUtil.showToastText(activity, getString(R.string.default_max_length, "800"))
                viewBinding.tvCommentCount.text = getString(R.string.default_max_count, "800", "800")
            }
        }
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
        viewBinding.tvComplete.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            settingViewModel.subtitle.value = viewBinding.etInfo.text.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }

}
