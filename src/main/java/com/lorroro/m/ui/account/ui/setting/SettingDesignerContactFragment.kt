/*
 * Lets a designer edit contact details (a phone number picked through a dialog, a wx number field,
 * and an auto-reply text turned on by a switch) and submit them through the activity-scoped view
 * model. onViewCreated sets up the listeners, then the observers, then fills the fields from
 * viewModel.userInfo. The phone value comes either from the stored user info or from an event-bus
 * message, and is kept in a field until submit. Submitting shows a loading view; a true
 * referSuccess hides it and goes back, while a toast event only hides it.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSettingDesignerContactBinding
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualChooseDialogFragment

class SettingDesignerContactFragment : BaseFragment<FragmentSettingDesignerContactBinding>() {
    /**
     * activityViewModels returns the instance owned by the host activity, so userInfo and the
     * result LiveData outlive this fragment's view.
     */
    private val viewModel: SettingUserInfoViewModel by activityViewModels()

    /**
     * Submit reads this field, not the TextView, so only the event bus or initNormalValue can
     * change it; if neither does, an empty string is sent.
     */
    private var phone: String? = ""

    private fun bindViewModel() {
        viewModel.referSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                viewBinding.loadingView.loadingComplete()
                requireActivity().onBackPressed()
                // LiveData replays its last value to new observers, so leaving it true would pop
                // this screen again as soon as a new view subscribes.
                viewModel.referSuccess.value = false
            }
        }

        // Empty strings are ignored, so a blank message keeps the previously chosen number.
        HHZEventBus.observeKeyClass(
            "designer_and_company_choose_contact_phone",
            String::class.java
        )
            .observe(viewLifecycleOwner) { it ->
                if (it.isNotEmpty()) {
                    phone = it
                    viewBinding.itemPhoneValue.text = it
                    viewBinding.itemPhoneValue.setTextColor(android.graphics.Color.BLACK)
                }
            }

        // Any toast event, success or failure, only ends the full-screen loading here.
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingCompleteFullScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingDesignerContactFragment {
            val fragment = SettingDesignerContactFragment()
            return fragment
        }

    }

    private fun initClickListener() {
        viewBinding.apply {
            tvFinish.setOnClickListener {
                // Reply text is required only while the switch is on; with it off, an empty reply
                // is still submitted.
                if (switchState.isChecked) {
                    if (editContent.text.isNullOrEmpty()) {
                        ToastUtil.showToastText(requireContext(), "还未填写回复文案哦！")
                        return@setOnClickListener
                    }
                }

                val phoneNumber = phone
                val wx = editWxNumber.text.toString()
                val replyWxContent = editContent.text.toString()
                // Same "1"/"0" encoding that initNormalValue reads back into the switch.
                val status = if (switchState.isChecked) "1" else "0"

                viewBinding.loadingView.showLoading()
                viewModel.submitDesignerContact(
                    wx,
                    phoneNumber,
                    status,
                    replyWxContent
                )
            }

            ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            phoneLayout.setOnClickListener {
                // showNow commits the dialog at once on the activity's fragment manager.
                VirtualChooseDialogFragment.getInstance(3)
                    .showNow(requireActivity().supportFragmentManager, VirtualChooseDialogFragment::class.java.simpleName)
            }

            editContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Shows the reply's character count; for example "hello" displays 5.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        val count = editable.length
                        editNumber.setText(count.toString())
                    }

                }

            })
        }
    }

    private fun initNormalValue() {
        val userInfo = viewModel.userInfo
        userInfo?.apply {
            designer_phone?.apply {
                if (this.isNotEmpty()) {
                    // The qualified this is needed because plain this inside apply is the String.
                    this@SettingDesignerContactFragment.phone = this
                    // A stored phone is shown in color_33, while one from the event bus is shown
                    // in pure black.
                    viewBinding.itemPhoneValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
                    viewBinding.itemPhoneValue.text = this
                }
            }

            designer_wx_number?.apply {
                if (this.isNotEmpty()) {
                    viewBinding.editWxNumber.setText(this@apply.toCharArray(), 0, this.length)
                }
            }

            reply_info?.apply {
                if (this.isNotEmpty()) {
                    viewBinding.editContent.setText(this@apply.toCharArray(), 0, this.length)
                }
            }
        }

        // A null userInfo or any value other than "1" leaves the switch off.
        viewBinding.switchState.isChecked = userInfo?.reply_switch_status == "1"
    }

    //隐藏系统键盘
    fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)

        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard so it doesn't stay open after this screen stops.
        hideKeyboard(viewBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners come before initNormalValue so the character counter also updates for the
        // prefilled reply text.
        initClickListener()
        bindViewModel()
        initNormalValue()
    }
}
