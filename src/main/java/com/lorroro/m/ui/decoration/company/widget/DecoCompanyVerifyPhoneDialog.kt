/*
 * Shows a bottom-anchored dialog where the user books a service, either with a phone number the
 * server already knows or with a newly typed number plus a 6-character verification code.
 * onViewCreated sets it up in four steps: initData loads the reservation info from the arguments,
 * initView sets the button states, setEvent attaches the click handlers and bindViewModel
 * subscribes to the view model's LiveData. The reserveInfo result chooses between the known-phone
 * mode and the manual-entry mode, and getCodeLayout's visibility records that choice for the later
 * steps. A successful submit marks the discount on the activity-scoped view model and closes the
 * dialog. Analytics events are sent through updateAna.
 */
package com.lorroro.m.ui.decoration.company.widget

import com.lorroro.m.analysis.ServiceLocator

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.entity.FromAnalysisInfo
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.lib.web.error.ApiErrorException
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogVerifyphoneDecocompanyBinding
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.decoration.company.home.DecorationCompanyViewModel
import com.lorroro.m.ui.user.manager.UserManager
import com.jakewharton.rxbinding3.widget.RxTextView

class DecoCompanyVerifyPhoneDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogVerifyphoneDecocompanyBinding

    /**
     * Scoped to this fragment, so the countdown end time outlives view recreation, and initView
     * can restore the remaining seconds.
     */
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()

    /**
     * 同一个 act 用的是同一个 DecorationCompanyViewModel
     */
    private val decorationCompanyViewModel: DecorationCompanyViewModel by activityViewModels {
        // 指定这里的 factory 为 所使用的 activity 的 defaultViewModelProviderFactory
        requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Runs last in onViewCreated. LiveData sends its current value on attach, so a countdown or
     * reserve info already held overrides what initView drew.
     */
    private fun bindViewModel() {
        // The value is milliseconds left and is shown as whole seconds by integer division: 45999
        // shows "45秒". At zero or below, the resend label appears and the button is enabled again.
        phoneVerifyCodeViewModel.countDownTime().observe(viewLifecycleOwner, {
            if (it <= 0) {
                setBtnStatusNew(viewBinding.tvGetCode, true)
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                setBtnStatusNew(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${it / 1000}秒"
            }
        })

        // The discount is only marked when a non-empty activity id was passed. A null activityId
        // in newInstance reads back as "" and is skipped.
        phoneVerifyCodeViewModel.submitSuccess().observe(viewLifecycleOwner, {
            if (!arguments?.getString(ACTIVITY_ID, "").isNullOrEmpty()) {
                decorationCompanyViewModel.markDiscountReceived(arguments?.getString(ACTIVITY_ID, ""))
            }
            dismiss()
        })

        // An API error closes the dialog. Any other failure falls back to manual entry and reports
        // "0" as the phone-known result.
        phoneVerifyCodeViewModel.requestError().observe(viewLifecycleOwner, {
            if(it is ApiErrorException) {
                dismiss()
            } else {
                updateAna("0", true)
                switchNewPhoneNumberView()
            }
        })

        // With a coupon card, the hint is 12dp gray_9b in the default typeface and the phone row
        // sits 12dp below. Without a card, the hint is 16dp medium gray_3a and the margin is 20dp.
        phoneVerifyCodeViewModel.reserveInfo().observe(viewLifecycleOwner, {
            if (it.card != null) {
                viewBinding.couponLayout.visibility = View.VISIBLE
                viewBinding.couponTitle.text = it.card?.name
                viewBinding.couponContent.text = it.card?.desc

                viewBinding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                viewBinding.tvHint.setTextColor(resources.getColor(R.color.gray_9b))
                viewBinding.tvHint.typeface = null
                val lp = viewBinding.phoneLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = ScreenUtils.dpToPx(12f)
            } else {

                val typeface: Typeface =
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                viewBinding.tvHint.typeface = typeface
                viewBinding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewBinding.tvHint.setTextColor(resources.getColor(R.color.gray_3a))

                viewBinding.couponLayout.visibility = View.GONE
                val lp = viewBinding.phoneLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = ScreenUtils.dpToPx(20f)
            }

            // 如果拿到用手机号 显示 只显示
            // 没有手机号 显示 输入框
            if (it.phone.isNullOrEmpty()) {
                updateAna("0", true)
                switchNewPhoneNumberView()
            } else {
                updateAna("1", true)
                viewBinding.tvPhoneText.text = it.phone
                // In known-phone mode getCodeLayout is not visible, so this call only enables
                // tvSend and leaves its background unchanged.
                setBtnStatusNew(viewBinding.tvSend, true)
            }
            // The button, hint and title texts always come from the server response, whichever
            // mode was chosen.
            viewBinding.tvSend.text = it.button
            viewBinding.tvHint.text = it.desc
            viewBinding.tvTitle.text = it.title

        })
    }


    /**
     * Missing values fall back to type 4 and an empty id. With no arguments nothing is loaded and
     * the dialog keeps its initial state.
     */
    private fun initData() {
        arguments?.let {
            phoneVerifyCodeViewModel.loadReserveInfo(
                it.getInt(TYPE, 4),
                it.getString(ID, ""),
                it.getString(ACTIVITY_ID, "")
            )
        }
    }

    /**
     * A countDownEndTime of 0 means no code has been requested yet. An end time already passed
     * shows the resend label. Otherwise the remaining seconds are shown: with 30500 ms left, the
     * label is "30秒". tvSend starts disabled until reserve info or input enables it.
     */
    private fun initView() {
        setBtnStatusNew(viewBinding.tvSend, false)
        viewBinding.tvGetCode.isEnabled = false
        if (phoneVerifyCodeViewModel.countDownEndTime() == 0L) {
            viewBinding.tvGetCode.text = "获取验证码"
            setBtnStatusNew(viewBinding.tvGetCode, phoneOK(viewBinding.etTel.text.toString()))
        } else if (System.currentTimeMillis() > phoneVerifyCodeViewModel.countDownEndTime()) {
            viewBinding.tvGetCode.text = "重新发送"
            setBtnStatusNew(viewBinding.tvGetCode, phoneOK(viewBinding.etTel.text.toString()))
        } else {
            setBtnStatusNew(viewBinding.tvGetCode, false)
            viewBinding.tvGetCode.text =
                "${(phoneVerifyCodeViewModel.countDownEndTime() - System.currentTimeMillis()) / 1000}秒"
        }
    }

    /**
     * Only the length is checked: any 11-character string passes, digits or not.
     */
    private fun phoneOK(phone: String): Boolean {
        return phone.isNotEmpty() && phone.length == 11
    }

    /**
     * For tvGetCode only the text color follows isOk. For tvSend the background changes only in
     * manual mode, and the gradient needs isOk plus non-empty code and phone fields. Every view
     * passed in gets isEnabled set to isOk.
     */
    private fun setBtnStatusNew(view: TextView, isOk: Boolean) {
        if (view == viewBinding.tvGetCode) {
            view.setTextColor(resources.getColor(if (isOk) R.color.pink_ff else R.color.gray_62))
        }
        if (view == viewBinding.tvSend) {
            if (viewBinding.getCodeLayout.visibility == View.VISIBLE) {
                viewBinding.tvSend.setBackgroundResource(
                    if (isOk) {
                        if (!viewBinding.etVerifyCode.text.isNullOrEmpty()) {

                            if (!viewBinding.etTel.text.isNullOrEmpty()) {
                                R.drawable.bg_gradient_f4
                            } else {
                                R.drawable.bg_btn_disable
                            }
                        } else {
                            R.drawable.bg_btn_disable
                        }
                    } else {
                        R.drawable.bg_btn_disable
                    }
                )
            }
        }
        view.isEnabled = isOk
    }

    /**
     * The send handler picks its payload from getCodeLayout's visibility. Manual mode submits the
     * typed phone and code. Known-phone mode submits defaultPhone() with a null code. Both report
     * a submit event, with "0" or "1" as the result.
     */
    private fun setEvent() {
        viewBinding.tvSend.setOnClickListener {
            val args = arguments ?: return@setOnClickListener
            if (viewBinding.getCodeLayout.visibility == View.VISIBLE) {
                updateAna("0", false)
                phoneVerifyCodeViewModel.submitReserve(
                    args.getInt(TYPE, 4).toString(),
                    args.getString(ID, ""),
                    viewBinding.etTel.text.toString(),
                    viewBinding.etVerifyCode.text.toString(),
                    args.getString(ACTIVITY_ID, "")
                )

            } else {
                updateAna("1", false)
                phoneVerifyCodeViewModel.submitReserve(
                    args.getInt(TYPE, 4).toString(),
                    args.getString(ID, ""),
                    phoneVerifyCodeViewModel.defaultPhone(),
                    null,
                    args.getString(ACTIVITY_ID, "")
                )
            }
        }

        // Closes the dialog without submitting or tracking anything.
        viewBinding.ivClose.setOnClickListener { dismiss() }

        // Lets a user with a known phone switch to typing a different number, after tracking the
        // edit event.
        viewBinding.tvChange.setOnClickListener {
            ServiceLocator.create(AnalyticsEvents::class.java).trackEvent("decoration_layer_edit")

            switchNewPhoneNumberView()
        }
    }

    /**
     * Reached from tvChange, from a non-API request error, or from reserve info that has no phone.
     * The code field stays disabled until a code is requested.
     */
    private fun switchNewPhoneNumberView() {
        viewBinding.getCodeLayout.visibility = View.VISIBLE
        viewBinding.tvPhoneText.visibility = View.GONE
        viewBinding.etTel.visibility = View.VISIBLE
        viewBinding.tvChange.visibility = View.GONE
        viewBinding.etVerifyCode.isEnabled = false


        // tvSend is enabled only when the phone is non-blank and the trimmed code is exactly 6
        // characters. tvGetCode is re-evaluated only while its label is one of the two idle texts,
        // so typing during a countdown cannot re-enable it.
        RxTextView.textChanges(viewBinding.etTel).subscribe {
            setBtnStatusNew(viewBinding.tvSend, it.toString().trim().isNotEmpty() && viewBinding.etVerifyCode.text.toString().trim { c -> c <= ' ' }.length == 6)
            if (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString()) || TextUtils.equals(
                    "重新发送",
                    viewBinding.tvGetCode.text.toString()
                )
            ) {//在倒数时是不触发检测的
                setBtnStatusNew(viewBinding.tvGetCode, phoneOK(it.toString().trim()))
            }
        }

        // Applies the same enable rule as the phone listener, triggered from the code field so
        // either edit updates tvSend.
        RxTextView.textChanges(viewBinding.etVerifyCode).subscribe {
            setBtnStatusNew(viewBinding.tvSend, it.toString().trim { c -> c <= ' ' }.length == 6 && viewBinding.etTel.text.toString().trim { c -> c <= ' ' }.isNotEmpty())
        }

        // Enables the code field and requests a code for the trimmed phone with the "+86" prefix,
        // type 1 and the "ConsultPage" source. The countdown then arrives through countDownTime().
        viewBinding.tvGetCode.setOnClickListener {
            viewBinding.etVerifyCode.isEnabled = true
            phoneVerifyCodeViewModel.sendVerifyCode("+86", viewBinding.etTel.text.toString().trim(), 1, "ConsultPage")
        }
    }
    /**
     * canResult is "1" when the server supplied a phone and "0" for manual entry. canBtnPress true
     * sends the get-number click event, except for type 7. False sends the submit event. Without a
     * FROM_ANA parcelable nothing is tracked.
     */
    internal fun updateAna(canResult: String, canBtnPress: Boolean) {
        val ana: FromAnalysisInfo? = arguments?.getParcelable(FROM_ANA)
        val type = arguments?.getInt(TYPE, 4)
        val id = arguments?.getString(ID, "")

        ana?.let {

            if (canBtnPress) {
                if (type != null && type == 7) {
                } else {
                    ServiceLocator.create(AnalyticsEvents::class.java)
                        .trackDecorationEvent(
                            "decoration_homepage_get_num_click",
                            it.act_params["page"],
                            id,
                            it.act_params["decoration_package_id"],
                            it.act_params["decoration_rendering_id"],
                            it.act_params["decoration_buildingsite_url"],
                            it.act_from,
                            type.toString(),
                            UserManager.getInstance().getUid(),
                            canResult
                        )
                }

            } else {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .trackDecorationEvent(
                        "decoration_layer_phone_submit",
                        it.act_params["page"],
                        id,
                        it.act_params["decoration_package_id"],
                        it.act_params["decoration_rendering_id"],
                        it.act_params["decoration_buildingsite_url"],
                        it.act_from,
                        type.toString(),
                        UserManager.getInstance().getUid(),
                        canResult
                    )
            }

        }

    }

    /**
     * Inflated without a parent container, so the root's own layout params are not applied. The
     * window layout is set in onStart.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogVerifyphoneDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    /**
     * The dialog window exists by onStart. Here it is pinned to the bottom at full width, with no
     * decor padding and a transparent background, so only the layout's own shape shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val wlp = dialog?.window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setWindowAnimations(R.style.share_anim_style)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = wlp
        // 设置透明的window背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    }


    /**
     * initData runs before the observers attach. Any reserve info already cached is still
     * delivered when bindViewModel subscribes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setEvent()
        bindViewModel()
    }


    /**
     * Argument keys shared by newInstance and every reader in this class.
     */
    companion object {
        const val TYPE = "serviceType"
        const val ID = "decoUid"
        const val ACTIVITY_ID = "activity_id"
        const val FROM_ANA = "fromANA"


        /**
         * A null activityId is stored, and getString with a default returns "" for it, so the
         * readers never see null.
         */
        fun newInstance(
            id: String,
            type: Int,
            activityId: String?,
            ana: FromAnalysisInfo
        ): DecoCompanyVerifyPhoneDialog {
            val args = Bundle()
            args.putString(ID, id)
            args.putString(ACTIVITY_ID, activityId)
            args.putInt(TYPE, type)
            args.putParcelable(FROM_ANA, ana)
            return DecoCompanyVerifyPhoneDialog().apply {
                arguments = args
            }
        }
    }
}
