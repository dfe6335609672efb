/*
 * Shows a bottom sheet that takes a phone number for a decoration-company reservation and submits
 * it through PhoneVerifyCodeViewModel. The arguments set by newInstance are read when the view is
 * created, and they start a load of reservation info. That info either fills in a known phone or
 * switches to a manual phone and verification-code form. The send and code buttons are recomputed
 * from both text fields and from the view model's countdown. On success the dialog notifies a
 * hosting web activity, posts a refresh for a non-empty activity id, then dismisses, and analytics
 * are logged on display and on submit.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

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
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.databinding.DialogVerifyphoneDecocompanyBinding
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class DecoCompanyVerifyPhoneDialog : DialogFragment() {
    /**
     * Inflated in onCreateView, and every helper and observer reads it, so none of them may run
     * before that callback.
     */
    private lateinit var viewBinding: DialogVerifyphoneDecocompanyBinding
    
    /**
     * Scoped to this dialog, so the countdown and endTime last as long as the fragment; the
     * company view model below is shared with the host activity, so postToastEvent reaches
     * observers at activity level.
     */
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()
    private val decorationCompanyViewModel: DecorationCompanyViewModel by activityViewModels()

    private fun bindViewModel() {
        // Value is in milliseconds and integer division shows whole seconds, so 5400 becomes "5秒".
        // At zero or below, the button gets the resend label, which the phone watcher in
        // switchNewPhoneNumberView checks for before toggling the button.
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            if (it <= 0) {
                setBtnStatusNew(viewBinding.tvGetCode, true)
                viewBinding.tvGetCode.text = "重新发送"
            } else {
                setBtnStatusNew(viewBinding.tvGetCode, false)
                viewBinding.tvGetCode.text = "${it / 1000}秒"
            }
        }

        phoneVerifyCodeViewModel.reserveSuccessLiveData.observe(viewLifecycleOwner) {
            // Read from arguments with an empty default; only a non-empty id sends the toast event
            // and the refresh post.
            var ac_id = ""
            arguments?.let {
                ac_id = it.getString(ACTIVITY_ID,"")
            }
            if (!TextUtils.isEmpty(ac_id)) {
                arguments?.let {
                    val ac_id = it.getString(ACTIVITY_ID, "")
                    decorationCompanyViewModel.postToastEvent(ac_id)
                }
            }
            // The success handler and the event-bus refresh both sit inside this type check, so a
            // host that is not BaseLifeCycleWebActivity gets neither.
            with(activity){
                if (this is BaseLifeCycleWebActivity) {
                    this.fetchSucceedHandle()
                    if(ac_id.isNotEmpty()){
                        HHZEventBus.observeKeyClassWith(
                            "refresh_deco_company_activity_data",
                            String::class.java,
                            false
                        ).post(ac_id)
                    }
                }
            }
            // The dialog closes on success whatever the host is.
            dismiss()
        }

        // An HHZToastException just closes the dialog; any other error falls back to the manual
        // form and logs a display event with status "0".
        phoneVerifyCodeViewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it is HHZToastException) {
                dismiss()
            } else {
                updateAna("0", true)
                switchNewPhoneNumberView()
            }
        }


        // A card switches between two layouts. With a card, the coupon block shows, the hint is
        // 12dp gray with a 12dp top margin on the phone row. Without one, the coupon is hidden and
        // the hint is 16dp medium with a 20dp margin.
        phoneVerifyCodeViewModel.reserveInfoLiveData.observe(viewLifecycleOwner) {
            val card = it.card
            if (card != null) {
                // Reads activity_id, which initData sets before the observers are attached, so the
                // info icon appears only when the dialog was opened with an activity id.
                if (this.activity_id.isEmpty()) {
                    viewBinding.ivMsg.visibility = View.GONE
                }else{
                    viewBinding.ivMsg.visibility = View.VISIBLE
                }
                viewBinding.ivMsg.setOnClickListener {
                    DecoCompanyMsgDialog.newInstance(card.main_explain).showNow(childFragmentManager,DecoCompanyVerifyPhoneDialog::class.java.simpleName)
                }
                viewBinding.couponLayout.visibility = View.VISIBLE
                viewBinding.couponTitle.text = card.name
                viewBinding.couponContent.text = card.desc
                viewBinding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
                viewBinding.tvHint.setTextColor(resources.getColor(R.color.color_66))
                viewBinding.tvHint.typeface = null
                (viewBinding.phoneLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = DisplayUtils.dipToPxSystem(12F)
            } else {
                val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                viewBinding.tvHint.typeface = typeface
                viewBinding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
                viewBinding.tvHint.setTextColor(resources.getColor(R.color.color_33))
                viewBinding.couponLayout.visibility = View.GONE
                (viewBinding.phoneLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = DisplayUtils.dipToPxSystem(20F)
            }

            // No phone from the server opens manual entry and logs "0"; a returned phone is shown
            // and enables send at once, logging "1".
            if (it.phone.isNullOrEmpty()) {
                updateAna("0", true)
                switchNewPhoneNumberView()
            } else {
                updateAna("1", true)
                viewBinding.tvPhoneText.text = it.phone
                setBtnStatusNew(viewBinding.tvSend, true)
            }

            viewBinding.tvSend.text = it.button
            viewBinding.tvHint.text = it.desc
            viewBinding.tvTitle.text = it.title
        }
    }

    /**
     * Copied from arguments in initData and used to decide whether the info icon is visible.
     */
    var activity_id = ""
    /**
     * Missing arguments fall back to type 4 and empty ids; no arguments means nothing is loaded.
     */
    private fun initData() {
        arguments?.let {
            activity_id = it.getString(ACTIVITY_ID, "")
            phoneVerifyCodeViewModel.loadReserveInfo(
                it.getInt(TYPE, 4),
                it.getString(ID, ""),
                it.getString(ACTIVITY_ID, "")
            )
        }
    }

    /**
     * Send starts disabled. The code button's state is rebuilt from endTime: 0 means no code has
     * been requested, a past endTime allows a resend, and otherwise the remaining whole seconds
     * are shown, e.g. 7900 ms left shows "7秒". In both idle cases the button is enabled only for
     * an 11-character phone.
     */
    private fun initView() {

        setBtnStatusNew(viewBinding.tvSend, false)
        viewBinding.tvGetCode.isEnabled = false
        if (phoneVerifyCodeViewModel.endTime == 0L) {
            viewBinding.tvGetCode.text = "获取验证码"
            setBtnStatusNew(viewBinding.tvGetCode, phoneOK(viewBinding.etTel.text.toString()))
        } else if (System.currentTimeMillis() > phoneVerifyCodeViewModel.endTime) {
            viewBinding.tvGetCode.text = "重新发送"
            setBtnStatusNew(viewBinding.tvGetCode, phoneOK(viewBinding.etTel.text.toString()))
        } else {
            setBtnStatusNew(viewBinding.tvGetCode, false)
            viewBinding.tvGetCode.text =
                ((phoneVerifyCodeViewModel.endTime - System.currentTimeMillis()) / 1000).toString() + "秒"
        }
    }


    /**
     * Only the length is checked, so any 11 characters pass.
     */
    private fun phoneOK(number: String): Boolean {
        return number.isNotEmpty() && number.length == 11
    }

    /**
     * For the code button only the text color changes. For the send button the background changes
     * only while the manual form is visible, and it stays gray unless isOn holds and both fields
     * are non-empty. Either button's isEnabled follows isOn.
     */
    private fun setBtnStatusNew(view: TextView, isOn: Boolean) {
        if (view === viewBinding.tvGetCode) {
            val textColor = resources.getColor(
                if (isOn) R.color.color_36B4B5 else R.color.color_dddddd
            )
            view.setTextColor(textColor)
        }
        if (view === viewBinding.tvSend) {
            if (viewBinding.getCodeLayout.visibility == View.VISIBLE) {
                val backgroundResId = when {
                    !isOn -> R.drawable.bg_gray_company_corner_90
                    viewBinding.etVerifyCode.text.isNullOrEmpty() -> R.drawable.bg_gray_company_corner_90
                    viewBinding.etTel.text.isNullOrEmpty() -> R.drawable.bg_gray_company_corner_90
                    else -> R.drawable.bg_blue_corner_90
                }
                viewBinding.tvSend.setBackgroundResource(backgroundResId)
            }
        }

        view.isEnabled = isOn
    }

    private fun setEvent() {
        // Visibility of the manual form decides what is submitted: the typed phone and code, or
        // the view model's currentPhone with a null code. Both paths pass the service type as a
        // string.
        viewBinding.tvSend.setOnClickListener {
            arguments?.let {
                if (viewBinding.getCodeLayout.visibility == View.VISIBLE) { //新的手机号码
                    updateAna("0", false)

                    phoneVerifyCodeViewModel.submitReserveInfo(
                        it.getInt(TYPE, 4).toString(),
                        it.getString(ID, ""),
                        viewBinding.etTel.text.toString(),
                        viewBinding.etVerifyCode.text.toString(),
                        it.getString(ACTIVITY_ID, "")
                    )
                } else {  // 默认获取的手机号码
                    updateAna("1", false)
                    phoneVerifyCodeViewModel.submitReserveInfo(
                        it.getInt(TYPE, 4).toString(),
                        it.getString(ID, ""),
                        phoneVerifyCodeViewModel.currentPhone,
                        null,
                        it.getString(ACTIVITY_ID, "")
                    )
                }
            }
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvChange.setOnClickListener {
            // Logs an edit event before revealing manual entry.
            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("decoration_layer_edit")
            switchNewPhoneNumberView()
        }
    }

    /**
     * Reveals manual entry and hides the prefilled phone and the change link. The code field stays
     * disabled until a code is requested.
     */
    private fun switchNewPhoneNumberView() {
        viewBinding.getCodeLayout.visibility = View.VISIBLE
        viewBinding.tvPhoneText.visibility = View.GONE
        viewBinding.etTel.visibility = View.VISIBLE
        viewBinding.tvChange.visibility = View.GONE
        viewBinding.etVerifyCode.isEnabled = false

        // On each phone edit, send is enabled only when the phone is non-blank and the code is
        // exactly 6 characters after trimming. The code button changes only while it shows an idle
        // label, so typing cannot re-enable it during a countdown.
        viewBinding.etTel.textChanges().subscribe {
            setBtnStatusNew(
                viewBinding.tvSend,
               it.toString().trim().isNotEmpty() &&  viewBinding.etVerifyCode.text.toString().trim { c -> c <= ' ' }.length == 6 
            )
            if (TextUtils.equals("获取验证码", viewBinding.tvGetCode.text.toString())
                || TextUtils.equals("重新发送", viewBinding.tvGetCode.text.toString())
            ) {
                setBtnStatusNew(viewBinding.tvGetCode, phoneOK(it.toString().trim()))
            }
        }
        // Mirrors the phone watcher: a 6-character code plus a non-blank phone enables send.
        viewBinding.etVerifyCode.textChanges().subscribe {
            setBtnStatusNew(
                viewBinding.tvSend,
                 it.toString().trim { c -> c <= ' ' }.length == 6 && viewBinding.etTel.text.toString().trim { c -> c <= ' ' }.isNotEmpty()
            )

        }


        // Enables code input, then requests a code with the "+86" prefix and the trimmed phone;
        // the countdown observer then drives the button.
        viewBinding.tvGetCode.setOnClickListener {
            viewBinding.etVerifyCode.isEnabled = true
            phoneVerifyCodeViewModel.sendVerifyCode(
                "+86",
                viewBinding.etTel.text.toString().trim(),
                1,
                "ConsultPage"
            )

        }
    }

    /**
     * Nothing is logged without a FROM_ANA parcelable. Display events ("isShow") are skipped for
     * service type 7, while submit events are logged for every type. Status "1" marks a prefilled
     * phone and "0" manual entry.
     */
    private fun updateAna(status: String, isShow: Boolean) {
        val fromANA = arguments?.getParcelable<FromAnalysisInfo?>(FROM_ANA)
        val serviceType = arguments?.getInt(TYPE, 4)
        val decoUid = arguments?.getString(ID, "")
        if (fromANA != null) {
            if (isShow) {
                if (serviceType != 7) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackDecorationEvent(
                            "decoration_homepage_get_num_click",
                            fromANA.act_params["page"],
                            decoUid,
                            fromANA.act_params["decoration_package_id"],
                            fromANA.act_params["decoration_rendering_id"],
                            fromANA.act_params["decoration_buildingsite_url"],
                            fromANA.act_from,
                            serviceType.toString(),
                            currentUserUid(),
                            status
                        )

                    ApiProxyFactory.getProxy(GioApi::class.java).logGetNumClick(
                        "user",
                        "get_num_click",
                        status,
                        decoUid,
                        serviceType.toString()
                    )
                }

            } else {
                // Submit event; it takes the same page and decoration parameters as the display
                // event, under a different event name.
                ApiProxyFactory.getProxy(GioApi::class.java).trackDecorationEvent(
                    "decoration_layer_phone_submit",
                    fromANA.act_params["page"],
                    decoUid,
                    fromANA.act_params["decoration_package_id"],
                    fromANA.act_params["decoration_rendering_id"],
                    fromANA.act_params["decoration_buildingsite_url"],
                    fromANA.act_from, serviceType.toString(), currentUserUid(), status
                )
            }
        }
    }

    /**
     * Inflated without a parent, so width and placement come from the window settings applied in
     * onStart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogVerifyphoneDecocompanyBinding.inflate(inflater)

        return viewBinding.root
    }

    /**
     * The dialog window exists only from here on. The dialog is pinned to the bottom at full
     * width, with zero decor padding and a transparent background so the layout's own background
     * and corners show.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.setWindowAnimations(R.style.AnimBottom)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes = params
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * initData sets activity_id and starts the load, and initView sets the initial button states.
     * bindViewModel comes last, so its observers override those states, and LiveData delivers any
     * value that is already set to them when they attach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setEvent()
        bindViewModel()
    }

    companion object {
        const val TYPE = "serviceType"

        const val ID = "decoUid"

        const val ACTIVITY_ID = "activity_id"

        const val FROM_ANA = "fromANA"

        /**
         * activity_id may be null; getString with an empty default reads a stored null back as
         * empty, which the dialog treats as no activity.
         */
        fun newInstance(decoUid: String, serviceType: Int, activity_id: String?, fromANA: FromAnalysisInfo): DecoCompanyVerifyPhoneDialog {
            val args = Bundle()
            val fragment: DecoCompanyVerifyPhoneDialog = DecoCompanyVerifyPhoneDialog()
            args.putString(ID, decoUid)
            args.putString(ACTIVITY_ID, activity_id)
            args.putInt(TYPE, serviceType)
            args.putParcelable(FROM_ANA, fromANA)
            fragment.setArguments(args)
            return fragment
        }
    }
}
