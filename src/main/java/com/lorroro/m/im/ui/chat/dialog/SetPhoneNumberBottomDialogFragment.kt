/*
 * Bottom dialog that either confirms a phone number passed in through its arguments or lets the
 * user enter a new number and a verification code, then hands the chosen number to the
 * activity-scoped DecorationInfoViewModel. onViewCreated runs initView, then setEvent, then
 * bindViewModel; initView picks the confirm view or the edit view. PhoneVerifyCodeViewModel,
 * shared with the host activity, drives the get-code countdown, the area code and the verified
 * number. When robotMessageEvent fires, a display string is posted to DecorationInfoViewModel and
 * the dialog dismisses. setBtnStatusNew sets every button's enabled state and uses the get-code
 * button's label to tell idle from counting down.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDialogSetPhoneNumberBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import com.lorroro.m.ui.account.ui.AreaNumDialogFragment
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import kotlin.jvm.JvmStatic

class SetPhoneNumberBottomDialogFragment: BaseBottomDialogFragment() {

    companion object {
        private const val ARGS_PHONE = "phone"
        private const val ARGS_AREA = "area"
        @JvmStatic
        fun getInstance(tel: String?, tel_area: String?): SetPhoneNumberBottomDialogFragment {
            val fragment = SetPhoneNumberBottomDialogFragment()
            val args = Bundle()
            args.putString(ARGS_PHONE, tel)
            args.putString(ARGS_AREA, tel_area)
            fragment.arguments = args
            return fragment
        }
    }

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by activityViewModels()
    private val decorationInfoViewModel: DecorationInfoViewModel by activityViewModels()

    private var _binding: FragmentDialogSetPhoneNumberBinding? = null
    private fun bindViewModel(){
        // t is the remaining time in milliseconds; integer division shows whole seconds, so 45999
        // displays as "45秒", and any value at or below 0 re-enables the button with the resend
        // label.
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner, { t: Long ->
            if (t <= 0) {
                setBtnStatusNew(viewBinding.tvGetCode, true)
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                setBtnStatusNew(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${t / 1000}秒"
            }
        })

        phoneVerifyCodeViewModel.areaCodeLiveData.observe(viewLifecycleOwner, { t ->
            viewBinding.tvAreaCode.text = "+$t"
        })

        // The area code is read from the label, so it carries the "+" that the areaCodeLiveData
        // observer prepends.
        phoneVerifyCodeViewModel.verifiedPhoneLiveData.observe(viewLifecycleOwner, { phone ->
            decorationInfoViewModel.setPhone(phone, viewBinding.tvAreaCode.text.toString())
        })

        // Edit mode posts the typed number masked here; confirm mode posts tvTel, which initView
        // already masked.
        decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner, {
            if (viewBinding.rlPhoneEdit.visibility == View.VISIBLE) {
                decorationInfoViewModel.messageLiveData.postValue("${viewBinding.tvAreaCode.text} ${StringUtil.maskPhone(viewBinding.etTel.text.toString())}")
            } else {
                decorationInfoViewModel.messageLiveData.postValue("${viewBinding.tvAreaCodeText.text} ${viewBinding.tvTel.text}")
            }
            dismiss()
        })
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val viewBinding: FragmentDialogSetPhoneNumberBinding
        get() = _binding!!

    private fun initView() {
        val phone = arguments?.getString(ARGS_PHONE, "") ?: ""
        val area = arguments?.getString(ARGS_AREA, "+86") ?: "+86"
        if (phone.isNullOrEmpty()) {
            switchNewPhoneNumberView()
        } else {
            viewBinding.tvAreaCodeText.text = area
            // Drops the six characters at indices 3 to 8, Base64-decodes the rest and masks it; a
            // 20-character argument keeps 3 + 11 = 14 characters, and one shorter than 9
            // characters throws.
            viewBinding.tvTel.text = StringUtil.maskPhone(String(Base64.decode(phone.substring(0, 3) + phone.substring(9), Base64.NO_WRAP)))
            setBtnStatusNew(viewBinding.tvConfrim, true)
        }
        viewBinding.tvGetCode.isEnabled = false
        // Rebuilds the countdown from the view model's endTime so it continues across dialog
        // instances: 0 means no code was sent, a past time means it expired, otherwise 30500 ms
        // left shows "30秒".
        if (phoneVerifyCodeViewModel.endTime == 0L) {
            viewBinding.tvGetCode.text = "获取验证码"
            setBtnStatusNew(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
        } else if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
            setBtnStatusNew(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
            viewBinding.tvGetCode.text = "重新发送"
        } else {
            setBtnStatusNew(viewBinding.tvGetCode, false)
            viewBinding.tvGetCode.text = "${(phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000}秒"
        }
    }

    /**
     * The get-code background is reset only while its text is one of the two idle labels, so
     * callers set the label first; the confirm button switches between two backgrounds.
     */
    private fun setBtnStatusNew(tv: TextView, on: Boolean) {
        if (tv === viewBinding.tvGetCode && (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString()) ||
                    TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString()))) {
            tv.setBackgroundResource(R.drawable.selector_revervation_btn_bg)
        }
        if (tv === viewBinding.tvConfrim) {
            if (on) {
                tv.setBackgroundResource(R.drawable.bg_blue_corner_90)
            } else {
                tv.setBackgroundResource(R.drawable.bg_e5_corner_90)
            }
        }
        tv.isEnabled = on
    }

    private fun setEvent() {
        viewBinding.tvConfrim.setOnClickListener {
            KeyboardUtils.hideKeyboard(viewBinding.root.context)
            // Edit mode submits the typed number and code, then disables confirm; the result comes
            // back through verifiedPhoneLiveData. Confirm mode decodes the argument exactly as
            // initView does.
            if (viewBinding.rlPhoneEdit.visibility == View.VISIBLE) {
                phoneVerifyCodeViewModel.verifyPhoneByDesigner(viewBinding.etTel.text.toString().trim(), viewBinding.etVerifyCode.text.toString())
                setBtnStatusNew(viewBinding.tvConfrim, false)
            } else {
                val phone = arguments?.getString(ARGS_PHONE, "") ?: ""
                if (!phone.isNullOrEmpty()) {
                    decorationInfoViewModel.setPhone(String(Base64.decode(phone.substring(0, 3) + phone.substring(9), Base64.NO_WRAP)), viewBinding.tvAreaCodeText.text.toString())
                }
            }
        }
        viewBinding.tvChange.setOnClickListener { switchNewPhoneNumberView() }
    }

    private fun switchNewPhoneNumberView() {
        viewBinding.rlPhone.visibility = View.GONE
        viewBinding.rlPhoneEdit.visibility = View.VISIBLE
        viewBinding.rlSendCode.visibility = View.VISIBLE
        setBtnStatusNew(viewBinding.tvConfrim, false)
        // Confirm is enabled only when the number is non-blank and the trimmed code is exactly 6
        // characters. Get-code follows the number only while idle, so typing cannot re-enable a
        // running countdown.
        viewBinding.etTel.textChanges().subscribe {
            setBtnStatusNew(viewBinding.tvConfrim, it.toString().trim().isNotEmpty() && viewBinding.etVerifyCode.text.toString().trim { c -> c <= ' ' }.length == 6)
            if (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString()) ||
                TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString())) {
                setBtnStatusNew(viewBinding.tvGetCode, it.toString().trim().isNotEmpty())
            }
        }

        viewBinding.etVerifyCode.textChanges().subscribe {
            setBtnStatusNew(viewBinding.tvConfrim, it.toString().trim { c -> c <= ' ' }.length == 6 && viewBinding.etTel.text.toString().trim { c -> c <= ' ' }.isNotEmpty())
        }

        // The 1 and "ConsultPage" are passed through unchanged, and the area code is sent with its
        // "+".
        viewBinding.tvGetCode.setOnClickListener{
            phoneVerifyCodeViewModel.sendVerifyCode(viewBinding.tvAreaCode.text.toString(),
                viewBinding.etTel.text.toString().trim(), 1, "ConsultPage")
        }

        // The picker is shown through childFragmentManager, which ties it to this dialog's
        // lifetime.
        viewBinding.tvAreaCode.setOnClickListener {
            val dialog = AreaNumDialogFragment.newInstance()
            dialog.show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window features must be requested before content is set, so this happens before
        // inflating.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentDialogSetPhoneNumberBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is destroyed; viewBinding must not be used after
        // this.
        _binding = null
    }

    /**
     * bindViewModel runs last, and its observers deliver current values once the view lifecycle
     * starts, which can overwrite the labels initView set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
        bindViewModel()
    }

}
