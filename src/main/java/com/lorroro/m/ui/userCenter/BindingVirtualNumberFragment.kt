/*
 * Lets the user enter a phone number, submit it through BindingVirtualViewModel.editVirtualPhone,
 * and leave the screen once the view model reports success. The starting number arrives as the
 * "phone" argument and is placed in the input. A text watcher keeps the header's confirm button
 * disabled while the input is empty or contains "*", and focusing the input clears it. The confirm
 * click validates the number, then shows the loading view and calls the view model. bindViewModel
 * observes the virtualPhone result to hide the loading view and, on success, to show a toast and
 * go back.
 */
package com.lorroro.m.ui.userCenter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.fragment.app.viewModels

import com.effective.android.panel.utils.PanelUtil
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBindingVirtualNumberBinding
import com.lorroro.m.ui.viewModel.BindingVirtualViewModel
import com.lorroro.mobile.utils.RichTextSpans

class BindingVirtualNumberFragment : BaseFragment<FragmentBindingVirtualNumberBinding>() {
    companion object {
        /**
         * Stores the number under the "phone" key, which onViewCreated reads back. A null phone
         * leaves the input empty.
         */
        fun newInstance(phone: String?): BindingVirtualNumberFragment {
            val bindingVitualNumberFragment = BindingVirtualNumberFragment()
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bindingVitualNumberFragment.arguments = bundle
            return bindingVitualNumberFragment
        }
    }

    val viewModel: BindingVirtualViewModel by viewModels()
    var phone: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            phone = it.getString("phone")
        }
        initHeader()
        viewBinding.etPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The field's text is wiped each time it gains focus, so a prefilled number must
                // be retyped in full.
                PanelUtil.showKeyboard(requireContext(), v)
                (v as? EditText)?.setText("")
            }
        }
        // This is registered before setText(phone) below so that the initial text runs
        // afterTextChanged and sets the button state, replacing the false set in initHeader. A
        // prefilled value containing "*" keeps the button disabled until the user edits it.
        viewBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(address: Editable?) {
                if (address?.contains("*") == true) {
                    viewBinding.viewHead.rightButton.isEnabled = false
                } else {
                    viewBinding.viewHead.rightButton.isEnabled = (address?.length ?: 0) > 0
                }
            }
        })
        viewBinding.etPhoneNumber.setText(phone)
        bindViewModel()
    }

    /**
     * 网络请求监听
     * **/
    fun bindViewModel() {
        // The result is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed. Failure only hides the loading view and shows no message.
        viewModel.virtualPhone.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<String> {
            override fun onSuccess(value: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(requireContext(), "绑定成功")
                activity?.onBackPressed()
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingComplete()
            }
        }))
    }

    fun initHeader() {
        val head = viewBinding.viewHead
        head.headTitleText.text = ""
        head.rightButton.text = "确定"
        head.rightButton.visibility = View.VISIBLE
        head.rightButton.isEnabled = false
        head.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        head.rightButton.setOnClickListener {
            val phoneNumber = viewBinding.etPhoneNumber.text.toString().trim()
            // The number is checked here rather than in the watcher, which only tests for
            // emptiness and "*". An invalid number shows a toast and sends nothing to the view
            // model.
            if (!RichTextSpans.isValidMobile(requireContext(), phoneNumber)) {
                ToastUtil.showToastText(requireContext(), "请输入正确的手机号")
                return@setOnClickListener
            }
            viewBinding.loadingView.showLoading()
            viewModel.editVirtualPhone(phoneNumber)
        }
    }
}
