/*
 * Lets the user edit their nickname inside a host activity, sharing that activity's
 * SettingUserInfoViewModel so the field starts from its userInfo. onViewCreated wires the back and
 * save listeners, then initView fills the field, ties the save button's enabled state to the
 * trimmed text and opens the keyboard. Saving text equal to the current nickname just goes back.
 * Otherwise a confirmation dialog calls editNickName and then goes back.
 */
package com.lorroro.m.ui.account.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentEditUserNickBinding
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class SettingUserInfoEditUserNickFragment : BaseFragment<FragmentEditUserNickBinding>() {
    /**
     * Scoped to the activity, so other screens of the same activity see the same userInfo.
     * activity!! requires the fragment to be attached on first access, which happens in initView
     * after the view exists.
     */
    private val viewModel: SettingUserInfoViewModel by lazy {
        ViewModelProvider(activity!!).get(SettingUserInfoViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingUserInfoEditUserNickFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }

    private fun initView() {
        val binding = viewBinding
        val userInfo = viewModel.userInfo
        if (userInfo != null) {
            binding.etNick.setText(userInfo.nick)
            // Puts the cursor after the last character, e.g. nick "abc" gives selection 3.
            binding.etNick.setSelection(userInfo.nick.length)
        }

        binding.etNick.textChanges().subscribe {
            // Trimming drops spaces and control characters at both ends, so "   " becomes empty
            // and disables save.
            val nick = it.toString().trim { it <= ' ' }
            binding.tvSave.isEnabled = nick.isNotEmpty()
        }

        binding.etNick.requestFocus()
        KeyboardUtils.showKeyboard(activity)
    }

    private fun setListener() {
        val binding = viewBinding
        binding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.etNick.context)
            activity?.onBackPressed()
        }
        binding.tvSave.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.etNick.context)
            val nick = binding.etNick.text.toString().trim { it <= ' ' }
            //是本来的昵称
            if (TextUtils.equals(viewModel.userInfo?.nick, nick)) {
                activity?.onBackPressed()
                return@setOnClickListener
            }

            AlertDialog.Builder(requireActivity(), com.lorroro.m.R.style.HHZAlerDialogStyle)
                    .setTitle(com.lorroro.m.R.string.prompt)
                    .setMessage("确定要修改昵称吗？")
                    .setPositiveButton("修改") { _, _ ->
                        viewModel.editNickName(nick)
                        // Goes back right after calling editNickName, without waiting for its
                        // result.
                        activity?.onBackPressed()
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
    }
}
