/*
 * Shows a bottom-anchored dialog that loads reservation details and collects a phone number, then
 * submits a reservation through a fragment-scoped PhoneVerifyCodeViewModel. On view creation it
 * requests the details using the bundle arguments, prepares the buttons, wires click handlers, and
 * then observes the view model's LiveData. A reservation either reuses a phone number the view
 * model already holds or falls back to a typed number plus a six-character code. On success, it
 * notifies the activity-scoped DecorationCompanyViewModel when an activity id was given, then
 * closes. Analytics events are sent only when a FromAnalysisInfo argument is present.
 */
package com.lorroro.m.ui.decorationCompany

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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.exception.ApiException
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.DialogVerifyphoneDecocompanyBinding
import com.lorroro.m.ui.user.AccountHub
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class DecoCompanyVerifyPhoneDialog : DialogFragment() {

    private var _binding: DialogVerifyphoneDecocompanyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view access must stay
     * inside the view lifecycle.
     */
    private val viewBinding: DialogVerifyphoneDecocompanyBinding get() = _binding!!

    private val phoneVerifyCodeViewModel by viewModels<PhoneVerifyCodeViewModel>()


    /**
     * Shared with the host activity, so a received discount recorded here is visible to the
     * activity's other screens.
     */
    private val decorationCompanyViewModel by activityViewModels<DecorationCompanyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

        val localLayoutParams = window?.attributes
        localLayoutParams?.gravity = Gravity.BOTTOM
        // -1 is MATCH_PARENT; together with zero decor padding and a transparent background, this
        // stretches the content edge to edge along the bottom.
        localLayoutParams?.width = -1
        window?.setWindowAnimations(R.style.ActivityBottomAnim)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = localLayoutParams
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers are attached in bindViewModel; LiveData still
        // delivers the latest value once observation begins.
        initData()
        initView()
        setEvent()
        bindViewModel()
    }

    private fun bindViewModel() {

        // d is the remaining time in milliseconds, shown as whole seconds, e.g. 59500 gives "59秒";
        // zero or less re-enables the button as a resend.
        phoneVerifyCodeViewModel.countDownLiveData.observe(viewLifecycleOwner) { d ->
            if (d <= 0) {
                setBtnStatusNew(viewBinding.tvGetCode, true)
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                setBtnStatusNew(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${d.div(1000)}秒"
            }
        }

        phoneVerifyCodeViewModel.reserveSuccessLiveData.observe(viewLifecycleOwner) {
            // A missing arguments bundle yields null, which counts as empty, so no discount is
            // marked.
            if (!arguments?.getString(ACTIVITY_ID, "").isNullOrEmpty()) {
                decorationCompanyViewModel.markDiscountReceived(arguments?.getString(ACTIVITY_ID, ""))
            }
            dismiss()
        }

        // An ApiException closes the dialog; any other error records phone status "0" and falls
        // back to manual phone entry.
        phoneVerifyCodeViewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it is ApiException) {
                dismiss()
            } else {
                updateAna("0", true)
                switchNewPhoneNumberView()
            }
        }

        phoneVerifyCodeViewModel.reserveInfoLiveData.observe(viewLifecycleOwner) { info ->
            if (info.card != null) {
                viewBinding.llCoupon.visibility = View.VISIBLE
                viewBinding.tvTitle.text = info.card?.name
                viewBinding.tvContent.text = info.card?.desc

            } else {
                viewBinding.llCoupon.visibility = View.GONE
            }

            viewBinding.tvHeadTitle.text = info.title

            // The part of desc wrapped in braces is highlighted once the braces are removed
            val startIndex = info.desc?.indexOf("{") ?: -1
            // Both indexes refer to the first brace of each kind in the original text. Because
            // removing "{" shifts the later characters left by one, the inner text occupies
            // startIndex until endIndex - 1 in content. For example, "ab{cd}e" gives 2 and 5,
            // content "abcde", and the span covers "cd".
            val endIndex = info.desc?.indexOf("}") ?: -1
            val tempContent = info.desc?.replace("{", "")
            val content = tempContent?.replace("}", "")
            val builder = SpannableStringBuilder(content)
            if (startIndex >= 0 && endIndex > 0 && startIndex < endIndex) {
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            viewBinding.tvHeadDesc.context,
                            R.color.colorFE5C77
                        )
                    ), startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            viewBinding.tvHeadDesc.text = builder

            viewBinding.tvSend.text = info.button

            // With no stored phone, the typed-number form is shown; otherwise the stored number is
            // displayed, and sending is enabled straight away with phone status "1".
            if (info.phone.isNullOrEmpty()) {
                updateAna("0", true)
                switchNewPhoneNumberView()
            } else {
                updateAna("1", true)
                viewBinding.tvTel.text = info.phone
                setBtnStatusNew(viewBinding.tvSend, true)
            }
        }
    }

    private fun initData() {
        arguments?.let {
            // Defaults to service type 4 when absent; Bundle.getString returns "" for a missing or
            // null id or activity id.
            phoneVerifyCodeViewModel.loadReserveInfo(
                it.getInt(TYPE, 4),
                it.getString(ID, ""),
                it.getString(ACTIVITY_ID, "")
            )
        }
    }

    private fun initView() {
        setBtnStatusNew(viewBinding.tvSend, false)

        // The button is disabled first, so each branch below decides whether to enable it.
        viewBinding.tvGetCode.isEnabled = false
        // A zero end time means no countdown has started yet. A past end time means the countdown
        // has finished. Otherwise the remaining seconds are shown, so the countdown survives a
        // view rebuild while the view model lives.
        when (phoneVerifyCodeViewModel.countDownEndTime) {
            0L -> {
                viewBinding.tvGetCode.text = "获取验证码"
                setBtnStatusNew(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
            }
            else -> if (System.currentTimeMillis() > phoneVerifyCodeViewModel.countDownEndTime) {
                setBtnStatusNew(viewBinding.tvGetCode, viewBinding.etTel.text.toString().isNotEmpty())
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                setBtnStatusNew(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text =
                    "${((phoneVerifyCodeViewModel.countDownEndTime - System.currentTimeMillis()) / 1000)}秒"
            }
        }
    }


    private fun setBtnStatusNew(view: TextView, isEnable: Boolean) {
        // The submit background is applied to the code button only while it shows one of its two
        // idle labels; the enabled flag is always set.
        if (view == viewBinding.tvGetCode && (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString()) || TextUtils.equals(
                "重新发送", viewBinding.tvGetCode.text.toString()
            ))
        ) {
            view.setBackgroundResource(R.drawable.shape_deco_company_submit)
        }
        view.isEnabled = isEnable
    }

    private fun setEvent() = viewBinding.run {
        viewBinding.tvSend.setOnClickListener {
            arguments?.let { args ->
                val serviceType = args.getInt(TYPE, 4)
                val decoUid = args.getString(ID, "")

                // The visible edit row decides the path: typed phone and code when it is shown, or
                // the view model's stored userPhone with a null code when it is hidden.
                if (rlPhoneEdit.visibility == View.VISIBLE) {
                    // Here the second argument is false, so the submit event
                    // "decoration_layer_phone_submit" is logged before the request.
                    updateAna("0", false)
                    phoneVerifyCodeViewModel.submitReserve(
                        serviceType.toString(),
                        decoUid, etTel.text.toString(), etVerifyCode.text.toString(), args.getString(ACTIVITY_ID, "")
                    )
                } else {
                    updateAna("1", false)
                    phoneVerifyCodeViewModel.submitReserve(
                        serviceType.toString(),
                        decoUid, phoneVerifyCodeViewModel.userPhone, null, args.getString(ACTIVITY_ID, "")
                    )
                }
            }
        }


        ivClose.setOnClickListener {
            dismiss()
        }

        tvEdit.setOnClickListener {

            // Tapping edit logs its own event and then switches to the typed-number form.
            ServiceLocator.create(AnalyticsTracker::class.java).trackEvent("decoration_layer_edit")
            switchNewPhoneNumberView()
        }

    }

    /**
     * Reached from the edit button, from non-API errors, and from reservation info without a
     * phone, so it can run more than once and attach new text listeners each time.
     */
    private fun switchNewPhoneNumberView() = viewBinding.run {
        viewBinding.rlPhone.visibility = View.GONE
        viewBinding.rlPhoneEdit.visibility = View.VISIBLE
        viewBinding.rlSendCode.visibility = View.VISIBLE

        // RxBinding's textChanges emits the current text on subscribe, so both buttons get a
        // correct state immediately. Sending needs a non-blank phone and a code of exactly six
        // characters after trimming.
        viewBinding.etTel.textChanges().subscribe {
            setBtnStatusNew(viewBinding.tvSend, it.toString().trim()
                .isNotEmpty() && viewBinding.etVerifyCode.text.toString().trim().length == 6)

            // While the countdown label is shown, typing must not re-enable the code button.
            if (TextUtils.equals(
                    "获取验证码",
                    viewBinding.tvGetCode.text.toString()
                ) || TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString())
            ) {
                setBtnStatusNew(viewBinding.tvGetCode, it.toString().trim().isNotEmpty())
            }
        }

        viewBinding.etVerifyCode.textChanges().subscribe {
            setBtnStatusNew(
                viewBinding.tvSend, it.toString().trim().length == 6
                        && viewBinding.etTel.text.toString().trim().isNotEmpty()
            )
        }

        viewBinding.tvGetCode.setOnClickListener {
            // The phone is sent trimmed with a fixed "+86" prefix.
            phoneVerifyCodeViewModel.sendVerifyCode("+86", viewBinding.etTel.text.toString().trim(), 1, "ConsultPage")
        }
    }

    private fun updateAna(phoneStatus: String, isSendBtn: Boolean) {
        // Every argument is read on each call; without a FromAnalysisInfo nothing is logged.
        val fromAnalysisInfo = arguments?.getParcelable<FromAnalysisInfo>(FROM_ANA)
        val serviceType = arguments?.getInt(TYPE, 4)
        val id = arguments?.getString(ID, "")

        if (fromAnalysisInfo == null) {
            return
        }
        //取手机号
        if (isSendBtn) {
            ServiceLocator.create(AnalyticsTracker::class.java).trackReserveEvent(
                "decoration_homepage_get_num_click",
                fromAnalysisInfo.act_params["page"],
                id,
                fromAnalysisInfo.act_params["decoration_package_id"],
                fromAnalysisInfo.act_params["decoration_rendering_id"],
                fromAnalysisInfo.act_from,
                serviceType.toString(),
                AccountHub.UserSession.getInstance().uid,
                phoneStatus
            )
        }

        //手机号确认
        else {
            ServiceLocator.create(AnalyticsTracker::class.java).trackReserveEvent(
                "decoration_layer_phone_submit",
                fromAnalysisInfo.act_params["page"],
                id,
                fromAnalysisInfo.act_params["decoration_package_id"],
                fromAnalysisInfo.act_params["decoration_rendering_id"],
                fromAnalysisInfo.act_from,
                serviceType.toString(),
                AccountHub.UserSession.getInstance().uid,
                phoneStatus
            )
        }

    }

    companion object {
        const val TYPE = "serviceType"
        const val ID = "decoUid"
        const val ACTIVITY_ID = "activity_id"
        const val FROM_ANA = "fromANA"

        /**
         * This is the way to pass the arguments every lookup above relies on; a null activity_id
         * is read back as "" and disables discount marking.
         */
        fun newInstance(
            id: String,
            serviceType: Int,
            activity_id: String?,
            fromAnalysisInfo: FromAnalysisInfo
        ): DecoCompanyVerifyPhoneDialog {
            return DecoCompanyVerifyPhoneDialog().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    putString(ACTIVITY_ID, activity_id)
                    putInt(TYPE, serviceType)
                    putParcelable(FROM_ANA, fromAnalysisInfo)
                }
            }
        }
    }

}
