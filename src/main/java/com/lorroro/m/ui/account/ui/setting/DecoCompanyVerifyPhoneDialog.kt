/*
 * Shows a bottom-anchored dialog that collects or confirms a phone number and submits a
 * reservation for a decoration company. When the view is created, it asks PhoneVerifyCodeViewModel
 * for reserve info, using the id, service type and activity id from the arguments. The result
 * either shows a prefilled phone with the send button already enabled, or switches to manual entry
 * with a verification-code flow. Submitting calls submitReserve; on success the dialog may also
 * reserve the activity through the activity-scoped DecorationCompanyViewModel, then dismisses.
 * Countdown state lives in the view model, and analytics go to StatService through updateAna.
 */
package com.lorroro.m.ui.account.ui.setting

import com.lorroro.m.analysis.ServiceLocator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.entity.DecorationCompanyReserveInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.DialogVerifyphoneDecocompanyBinding
import com.lorroro.m.analysis.StatService
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class DecoCompanyVerifyPhoneDialog : DialogFragment() {

    private var _binding: DialogVerifyphoneDecocompanyBinding? = null

    /**
     * Throws if read outside the span from onCreateView to onDestroyView, since _binding is null
     * there.
     */
    private val viewBinding: DialogVerifyphoneDecocompanyBinding get() = _binding!!

    /**
     * Scoped to this dialog, so its countdown end time outlives the view and can be restored by
     * initView.
     */
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()

    /**
     * Scoped to the host activity, so the activity reservation made here is visible to the screen
     * that opened the dialog.
     */
    private val decorationCompanyViewModel: DecorationCompanyViewModel by activityViewModels()

    private fun bindViewModel() {
        // The countdown emits milliseconds left, and integer division floors them: 59500 becomes
        // "59秒". Zero or less re-enables the button with the resend label.
        phoneVerifyCodeViewModel.countDownObs().observe(viewLifecycleOwner, { time: Long ->
            with(viewBinding) {
                if (time <= 0) {
                    setBtnStatusNew(tvGetCode, true)
                    tvGetCode.text = "重新发送"
                } else {
                    setBtnStatusNew(tvGetCode, false)
                    tvGetCode.text = "${time / 1000}秒"
                }
            }
        })

        // Dismisses on any success, but only reserves the activity when an activity id was passed
        // and is not empty.
        phoneVerifyCodeViewModel.reserveSuccessObs().observe(viewLifecycleOwner, { _ ->
            val activityId = arguments?.getString(ACTIVITY_ID, "")
            if (!activityId.isNullOrEmpty()) {
                decorationCompanyViewModel.reserveActivity(arguments?.getString(ACTIVITY_ID, ""))
            }
            dismiss()
        })

        // A failed info load is reported with status "0" and falls back to manual phone entry.
        phoneVerifyCodeViewModel.reserveInfoErrorObs().observe(viewLifecycleOwner, {
            updateAna("0",true)
            switchNewPhoneNumberView()
        })

        phoneVerifyCodeViewModel.reserveInfoObs().observe(viewLifecycleOwner, { reserveinfo: DecorationCompanyReserveInfo ->
            with(viewBinding) {
                // Without a card, the coupon block is hidden entirely.
                reserveinfo.card?.run {
                    couponLayout.isVisible = true
                    tvTitle.text = name
                    tvContent.text = desc
                } ?: run {
                    couponLayout.isGone = true
                }

                tvHeadTitle.text = reserveinfo.title
                reserveinfo.desc.let { desc: String? ->
                    var startY = desc?.indexOf("{") ?: -1
                    var endY = desc?.indexOf("}") ?: -1
                    val temp = desc?.replace("{", "")
                    val newDes = temp?.replace("}", "")
                    val ssb = SpannableStringBuilder(newDes)
                    // Only the first "{" and first "}" count. For "Get {50%} off", startY=4 and
                    // endY=8; the plain text is "Get 50% off" and the span 4..7 covers "50%".
                    if (startY >= 0 && endY > 0 && startY < endY) {
                        val red = ContextCompat.getColor(tvHeadDesc.context, R.color.color_fd3a63)
                        // the closing brace moves one place left once the opening one is removed
                        ssb.setSpan(ForegroundColorSpan(red), startY, endY - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvHeadDesc.text = ssb;
                }
                tvSend.text = reserveinfo.button

                // An empty phone forces manual entry. Otherwise the known phone is shown and can
                // be submitted without a code.
                if (TextUtils.isEmpty(reserveinfo.phone)) {
                    updateAna("0",true)
                    switchNewPhoneNumberView()
                } else {
                    updateAna("1",true)
                    etTel.text = reserveinfo.phone
                    setBtnStatusNew(tvSend, true)
                }
            }
        })
    }

    private fun initData() {
        // With no arguments nothing is requested. A missing type defaults to 4 and a missing id to
        // "".
        arguments?.let {
            phoneVerifyCodeViewModel.getReserveInfo(it.getInt(TYPE, 4), it.getString(ID, ""), it.getString(ACTIVITY_ID, ""))
        }
    }

    private fun initView() {
        with(viewBinding) {
            // Send starts disabled and is enabled later, either by a prefilled phone or by valid
            // manual input.
            setBtnStatusNew(tvSend, false)
            tvGetCode.isEnabled = false
            // An end time of 0 means no code has been sent yet, so the initial label is shown.
            if (phoneVerifyCodeViewModel.countDownEndTime() == 0L) {
                tvGetCode.text = "获取验证码"
                setBtnStatusNew(tvGetCode, etTel.text.toString().isNotEmpty())
            } else {
                // If the stored end time has passed, the resend label is offered. Otherwise the
                // remaining time is shown: with 30500 ms left it reads "30秒".
                if (System.currentTimeMillis() > phoneVerifyCodeViewModel.countDownEndTime()) {
                    setBtnStatusNew(tvGetCode, etTel.text.toString().isNotEmpty())
                    tvGetCode.text = "重新发送"
                } else {
                    setBtnStatusNew(tvGetCode, false)
                    tvGetCode.text = "${(phoneVerifyCodeViewModel.countDownEndTime() - System.currentTimeMillis()) / 1000}秒"
                }
            }
        }
    }


    /**
     * Only the enabled flag changes for every caller. The background is reset only for the
     * get-code button, and only while its label reads the initial or resend text.
     */
    private fun setBtnStatusNew(tv_next: TextView, b: Boolean) {
        if (tv_next == viewBinding.tvGetCode) {
            if (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString())) {
                tv_next.setBackgroundResource(R.drawable.shape_a_6_fd3a63)
            } else if (TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString())) {
                tv_next.setBackgroundResource(R.drawable.shape_a_6_fd3a63)
            }
        }
        tv_next.isEnabled = b
    }

    /**
     * 设置点击事件
     */
    private fun setEvent() {
        with(viewBinding) {
            tvSend.setOnClickListener {
                arguments?.run {
                    // Which layout is visible decides the path. In manual entry the typed phone
                    // and code are sent; otherwise the phone kept by the view model is sent with a
                    // null code.
                    if (rlPhoneEdit.isVisible) {
                        updateAna("0",false)
                        phoneVerifyCodeViewModel.submitReserve(
                                getInt(TYPE, 4).toString(),
                                getString(ID, ""),
                                etTel.text.toString(),
                                etVerifyCode.text.toString(),
                                getString(ACTIVITY_ID, ""))
                    } else {
                        updateAna("1",false)
                        phoneVerifyCodeViewModel.submitReserve(getInt(TYPE, 4).toString(), getString(ID, ""), phoneVerifyCodeViewModel.reservePhone(), null, getString(ACTIVITY_ID, ""))
                    }
                }
            }

            ivClose.setOnClickListener {
                dismiss()
            }

            tvEdit.setOnClickListener {
                // Logs the edit tap before switching to manual entry.
                ServiceLocator.create(StatService::class.java).clickEvent("decoration_layer_edit")
                //切换到新号码输入界面
                switchNewPhoneNumberView()
            }
        }

    }

    //切换新电话的输入界面
    private fun switchNewPhoneNumberView() {
        with(viewBinding) {
            // Hides the read-only phone row and shows the editable phone and code rows.
            rlPhone.visibility = View.GONE
            rlPhoneEdit.visibility = View.VISIBLE
            rlSendCode.visibility = View.VISIBLE

            // Every edit to the phone re-checks send, which needs a non-blank phone and a
            // six-character code. While a countdown label is showing, the get-code button is left
            // alone.
            etTel.textChanges().subscribe {
                val status: Boolean = it.toString().trim().isNotEmpty() && etVerifyCode.text.toString().trim { ch -> ch <= ' ' }.length == 6
                setBtnStatusNew(tvSend, status)
                if (TextUtils.equals("获取验证码", tvGetCode.text.toString()) || TextUtils.equals("重新发送", tvGetCode.text.toString())) {
                    setBtnStatusNew(tvGetCode, it.toString().trim().isNotEmpty())
                }
            }

            // The code must be exactly six characters after trimming, so "12345" keeps send
            // disabled.
            etVerifyCode.textChanges().subscribe {
                val status: Boolean = it.toString().trim { ch -> ch <= ' ' }.length == 6 && etTel.text.toString().trim { ch -> ch <= ' ' }.isNotEmpty()
                setBtnStatusNew(tvSend, status)
            }
            tvGetCode.setOnClickListener {
                // The country code, the type value 1 and the "ConsultPage" source are fixed. Only
                // the trimmed phone varies.
                phoneVerifyCodeViewModel.sendVerifyCode("+86", etTel.text.toString().trim(), 1, "ConsultPage")
            }
        }
    }

    internal fun updateAna(status : String,isHomePage : Boolean) {
        // Without the FROM_ANA parcelable no event is sent at all.
        val bp = arguments?.getParcelable<FromAnalysisInfo>(FROM_ANA)
        // If arguments are null, this is null and is reported as the text "null".
        val serviceType = arguments?.getInt(TYPE, 4)
        val id = arguments?.getString(ID, "")
        bp?.let {
            // Chooses the event name. The status is "1" for a prefilled phone and "0" for manual
            // entry.
            if(isHomePage){
                ServiceLocator.create(StatService::class.java).decorationEvent("decoration_homepage_get_num_click",bp.act_params["page"], id,bp.act_params["decoration_package_id"],  bp.act_params["decoration_rendering_id"],bp.act_from,serviceType.toString(),JApplication.getInstance().currentUserCache.getUid(),status)
            }else{
                ServiceLocator.create(StatService::class.java).decorationEvent("decoration_layer_phone_submit", bp.act_params["page"], id, bp.act_params["decoration_package_id"],bp.act_params["decoration_rendering_id"], bp.act_from, serviceType.toString(),JApplication.getInstance().currentUserCache.getUid(),status)
            }
        }
    }

    companion object {

        const val ID = "decoUid"
        const val ACTIVITY_ID = "activity_id"
        const val TYPE = "serviceType"
        const val FROM_ANA = "fromANA"

        /**
         * The activity id may be null; it is then read back as null rather than the "" default,
         * since the key exists.
         */
        fun newInstance(decoUid: String, serviceType: Int, activityId: String?, fromAnalysisInfo: FromAnalysisInfo) = DecoCompanyVerifyPhoneDialog().apply {
            val b = Bundle()
            b.putString(ID, decoUid)
            b.putString(ACTIVITY_ID, activityId)
            b.putInt(TYPE, serviceType)
            b.putParcelable(FROM_ANA, fromAnalysisInfo)
            arguments = b
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the dialog window supplies the layout params set in
        // onStart.
        _binding = DialogVerifyphoneDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Editing the window attributes and assigning them back makes the dialog full width and
        // anchored to the bottom.
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setWindowAnimations(R.style.dialog_bottom_in)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Info is requested first, button states are set next, then listeners and observers are
        // attached. Observers come last, so they overwrite the labels set up by initView.
        initData()
        initView()
        setEvent()
        bindViewModel()
    }

}
