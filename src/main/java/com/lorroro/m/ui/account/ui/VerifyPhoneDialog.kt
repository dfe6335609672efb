/*
 * The dialog keeps a view binding that lives only between onCreateView and onDestroyView, and a
 * PhoneVerifyCodeViewModel scoped to the fragment. Clicks hand the entered number and code to the
 * view model. Two LiveData streams, observed with the view's lifecycle, drive the countdown label
 * and the closing step.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.DialogVerifyphoneBinding
import com.lorroro.m.event.EventKeys
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel

/**
 * Verifies a new phone number with a code (dialog_verifyphone). A verified number is posted under
 * EventKeys.IM_BIND_PHONE_NOTIFY, which the bind-phone dialog shows, and the dialog closes.
 */
class VerifyPhoneDialog : DialogFragment() {

    companion object {
        private const val TYPE = "type"

        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Int = 0): VerifyPhoneDialog {
            // The type goes into the fragment arguments, so it survives the fragment being
            // recreated.
            return VerifyPhoneDialog().apply { arguments = Bundle().apply { putInt(TYPE, type) } }
        }
    }

    private var _binding: DialogVerifyphoneBinding? = null

    /**
     * Throws if read outside the view's lifetime, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private val viewBinding get() = _binding!!

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogVerifyphoneBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            ivClose.setOnClickListener { dismiss() }
            tvGetCode.setOnClickListener {
                // The number is trimmed before sending, while the area code is passed as shown.
                phoneVerifyCodeViewModel.sendVerifyCode(tvAreaNum.text.toString(), etTel.text.toString().trim(), 1, "ConsultPage")
            }
            tvSend.setOnClickListener {
                phoneVerifyCodeViewModel.verifyPhoneByDesigner(etTel.text.toString().trim(), etVerifyCode.text.toString().trim())
            }
        }
        // time is milliseconds left, divided down to whole seconds: 59999 shows 59秒 with the
        // button disabled, and at 0 or below the button is enabled again with 重新发送.
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) { time ->
            viewBinding.tvGetCode.isEnabled = time <= 0
            viewBinding.tvGetCode.text = if (time <= 0) "重新发送" else "${time / 1000}秒"
        }
        phoneVerifyCodeViewModel.verifiedPhoneLiveData.observe(viewLifecycleOwner) { phone ->
            HHZEventBus.observeKeyClass(EventKeys.IM_BIND_PHONE_NOTIFY, String::class.java).post(phone)
            dismiss()
        }
    }
}
