/*
 * Shows a dialog that hands the user a phone number to call, opening the system dialer with a
 * number supplied by the view model. initData reads the arguments that newInstance writes and
 * picks a mode from the identity flag. In that mode the dialog either shows a stored number or
 * asks the view model to fetch the user's own. The call button logs analytics and asks the view
 * model to create or fetch a number. Observers in bindViewModel then dial it, swap between the
 * read-only number and the editable field, or dismiss the dialog. onViewCreated runs initData,
 * then setEvent, then bindViewModel.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationVirtualPhoneViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable

class VirtualPhoneModifyDialog : DialogFragment() {

    private var _binding: DialogVirtualphoneDecocompanyBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears the
     * backing field.
     */
    private val viewBinding get() = _binding!!
    /**
     * Scoped to this fragment, so the view model's fields set in initData live only as long as the
     * dialog.
     */
    private val viewModel: DecorationVirtualPhoneViewModel by viewModels()

    private var decorationCompanyFromType: Int? = -1

    /**
     * Holds the text-change subscription that changeToSetPhone creates; onDestroyView disposes it.
     */
    private var telDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the dialog window becomes its container.
        _binding = DialogVirtualphoneDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is nulled, so the text-change callback cannot reach a
        // cleared binding.
        telDisposable?.dispose()
        telDisposable = null
        _binding = null
    }

    /**
     * The dialog window exists by onStart. It is centred, stretched to full width with no decor
     * padding, and given a transparent background so only the inflated layout is drawn.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val wl = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = wl
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setEvent()
        bindViewModel()
    }

    private fun bindViewModel() {
        // For status 1 a popup-click event is tracked before dialing; every status then dials the
        // emitted number and closes.
        viewModel.virtualPhoneLiveData.observe(viewLifecycleOwner) {
            if (viewModel.virtualPhoneStatus == 1) {
                // A null or empty from value is sent as "decoration_homepage", and a missing
                // from-type argument as 1, unlike the -1 default that initData uses.
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferTypeEvent(
                    "decoration_phone_popup_click",
                    viewModel.orderUid,
                    viewModel.fromAnalysisInfo?.act_from,
                    if (viewModel.fromAnalysisInfo?.from.isNullOrEmpty())
                        "decoration_homepage" else viewModel.fromAnalysisInfo?.from,
                    arguments?.getInt("decoration_company_from_type", 1) ?: 1
                )
            }
            callPhone(it)
        }
        // A HHZToastException closes the dialog; any other error switches to the input field so
        // the user can type a number.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it is HHZToastException) {
                dismiss()
            } else {
                changeToSetPhone()
            }
        }
        viewModel.userPhoneLiveData.observe(viewLifecycleOwner) {
            changeToDefPhone(it)
        }
        // Re-broadcasts the expiry time on an event-bus key, sending an empty string when the
        // value is null.
        viewModel.expireTimeLiveData.observe(viewLifecycleOwner) {
            HHZEventBus
                .observeKeyWith("im_virtual_phone_expire_time_notice")
                .post(it ?: "")
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. With no context nothing starts,
     * but the dialog still dismisses.
     */
    private fun callPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.setData(data)
        context?.startActivity(intent)
        dismiss()
    }

    /**
     * Hides the input area and shows the read-only number.
     */
    private fun changeToDefPhone(phone: String?) {
        viewBinding.setPhoneNumberDiv.visibility = View.GONE
        viewBinding.defaultPhoneNumberDiv.visibility = View.VISIBLE
        // Only numbers longer than 7 characters are formatted and enable the button, so all three
        // substrings are in range; "13812345678" becomes "138 1234 5678". Shorter or null input
        // leaves the text and the button as they were.
        if (!phone.isNullOrEmpty() && phone.length > 7) {
            val p1 = phone.substring(0, 3)
            val p2 = phone.substring(3, 7)
            val p3 = phone.substring(7)
            viewBinding.tvPhone.text = "$p1 $p2 $p3"
            setBtnStatus(true)
        }
    }

    /**
     * Shows the input field and disables the button until the typed text qualifies.
     */
    private fun changeToSetPhone() {
        viewBinding.setPhoneNumberDiv.visibility = View.VISIBLE
        viewBinding.defaultPhoneNumberDiv.visibility = View.GONE
        setBtnStatus(false)
        // Each call replaces the previous subscription to the field's text changes.
        telDisposable?.dispose()
        // textChanges emits the current text on subscription, so the button state is set at once.
        // It is enabled for 11 or more characters, e.g. "13812345678", and disabled for 10 or
        // fewer.
        telDisposable = viewBinding.etTel.textChanges().subscribe {
            if (!it.isNullOrEmpty() && it.length > 10) {
                setBtnStatus(true)
            } else {
                setBtnStatus(false)
            }
        }
        // Focuses the field and forces the soft keyboard open 300 ms later.
        if (viewBinding.etTel.visibility == View.VISIBLE) {
            viewBinding.etTel.requestFocus()
            viewBinding.etTel.postDelayed({
                val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
            }, 300)
        }
    }

    /**
     * Missing string keys fall back to "", a missing from type to -1, and a missing identity flag
     * to 0, which matches no branch below. BUSINESS_PHONE is stored as companyId.
     */
    private fun initData() {
        viewModel.companyId = arguments?.getString(BUSINESS_PHONE, "")
        viewModel.userPhone = arguments?.getString(USER_PHONE, "")
        viewModel.orderUid = arguments?.getString(TO_UID, "")
        //身份类型
        viewModel.virtualPhoneStatus = arguments?.getInt(IDENTITY_FLAG, 0)
        viewModel.requirementId = arguments?.getString(PARAM_OFFICAL_PHONE_NAME, "")
        decorationCompanyFromType = arguments?.getInt(DECORATION_COMPANY_FROM_TYPE, -1)
        viewModel.fromAnalysisInfo = arguments?.getParcelable(FROM_ANA)

        // Status 1 fetches the user's phone with the button disabled. Statuses 2, 3 and 4 show
        // companyId to designer or decoration-company users and userPhone to anyone else, and
        // differ only in hint text.
        when (viewModel.virtualPhoneStatus) {
            VirtualPhoneModifyFactory.IDENTITY_FLAG_COMPANY -> {
                setBtnStatus(false)
                viewModel.fetchUserPhone()
            }

            VirtualPhoneModifyFactory.IDENTITY_FLAG_IM_DESIGNER,
            VirtualPhoneModifyFactory.IDENTITY_FLAG_IM_COMPANY -> {
                // Enabled before changeToDefPhone, so the button stays usable even when the shown
                // number is too short to format.
                setBtnStatus(true)
                if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
                    changeToDefPhone(viewModel.companyId)
                } else {
                    changeToDefPhone(viewModel.userPhone)
                }
                viewBinding.hintContent.text = "隐私号有效期为7天，请及时联系客户"
            }

            VirtualPhoneModifyFactory.IDENTITY_FLAG_DESIGNER -> {
                setBtnStatus(true)
                if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
                    changeToDefPhone(viewModel.companyId)
                } else {
                    changeToDefPhone(viewModel.userPhone)
                }
                viewBinding.hintContent.text = "我们将隐藏你的真实号码，保护你的个人隐私"
            }
        }
    }

    /**
     * Keeps the button's background colour and enabled state in step.
     */
    private fun setBtnStatus(status: Boolean) {
        if (status) {
            viewBinding.tvCall.setBackgroundResource(R.drawable.bg_blue_corner_90)
        } else {
            viewBinding.tvCall.setBackgroundResource(R.drawable.bg_dddddd_corner_90)
        }
        viewBinding.tvCall.isEnabled = status
    }

    private fun setEvent() {
        // When the input area is visible, the typed text replaces userPhone before any request is
        // made.
        viewBinding.tvCall.setOnClickListener {
            if (viewBinding.setPhoneNumberDiv.visibility == View.VISIBLE) {
                viewModel.userPhone = viewBinding.etTel.text.toString()
            }
            when (viewModel.virtualPhoneStatus) {
                VirtualPhoneModifyFactory.IDENTITY_FLAG_DESIGNER -> {
                    // Analytics failure for status 4 is caught so the request below still runs.
                    try {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventObjectPos(
                            "call",
                            viewModel.orderUid,
                            "center", "designer_homepage"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                VirtualPhoneModifyFactory.IDENTITY_FLAG_IM_COMPANY,
                VirtualPhoneModifyFactory.IDENTITY_FLAG_IM_DESIGNER -> {
                    // Logs only when GIO_FLAG was passed, which only the second newInstance does.
                    arguments?.getString(GIO_FLAG)?.let { identityFlag ->
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectPosInfo(
                            viewModel.orderUid,
                            "call",
                            currentUserUid(),
                            "im_page",
                            "center",
                            identityFlag
                        )
                    }
                }
            }
            // Statuses 2 and 4 create a number, and all others fetch one. Either result reaches
            // the virtualPhoneLiveData observer, which dials it.
            when (viewModel.virtualPhoneStatus) {
                VirtualPhoneModifyFactory.IDENTITY_FLAG_IM_DESIGNER,
                VirtualPhoneModifyFactory.IDENTITY_FLAG_DESIGNER -> {
                    viewModel.createVirtualPhone()
                }

                else -> {
                    viewModel.fetchVirtualPhone()
                }
            }
        }
        // Statuses 1 and 4 switch to manual entry. Statuses 2 and 3 do so only without the
        // permission, and any other status does nothing.
        viewBinding.tvChange.setOnClickListener {
            when (viewModel.virtualPhoneStatus) {
                1, 4 -> {
                    changeToSetPhone()
                }

                2, 3 -> {
                    if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventKind(
                            "link",
                            "link",
                            "change_phone",
                            "im_page"
                        )
                        // The choose dialog receives this dialog's arguments unchanged. showNow
                        // adds it synchronously before the close event is posted and this dialog
                        // dismisses.
                        VirtualChooseDialogFragment.getInstance(useType = 1, args = arguments)
                            .showNow(
                                requireActivity().supportFragmentManager,
                                VirtualChooseDialogFragment::class.java.simpleName,
                            )
                        HHZEventBus
                            .observeKeyClassWith("designer_and_company_virtual_phone_close_decoration_top_dialog", Boolean::class.java)
                            .post(true)
                        dismiss()
                    } else {
                        changeToSetPhone()
                    }
                }
            }
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Holds the argument keys and the identity flag values 1 to 4 that initData and the click
     * handlers branch on.
     */
    companion object VirtualPhoneModifyFactory {
        const val BUSINESS_PHONE = "business_phone"
        const val USER_PHONE = "user_phone"
        const val TO_UID = "to_uid"
        const val IDENTITY_FLAG = "identity_flag"
        const val GIO_FLAG = "gio_flag"
        const val PARAM_OFFICAL_PHONE_NAME = "official_phone_name"
        const val DECORATION_COMPANY_FROM_TYPE = "decoration_company_from_type"
        const val FROM_ANA = "fromANA"
        const val IDENTITY_FLAG_COMPANY = 1
        const val IDENTITY_FLAG_IM_DESIGNER = 2
        const val IDENTITY_FLAG_IM_COMPANY = 3
        const val IDENTITY_FLAG_DESIGNER = 4

        @JvmStatic
        fun newInstance(businessPhone: String?, uid: String?, type: Int, identityFlag: Int, fromAna: FromAnalysisInfo?): VirtualPhoneModifyDialog {
            return VirtualPhoneModifyDialog().apply {
                arguments = Bundle().apply {
                    putString(BUSINESS_PHONE, businessPhone)
                    putString(TO_UID, uid)
                    putInt(DECORATION_COMPANY_FROM_TYPE, type)
                    putInt(IDENTITY_FLAG, identityFlag)
                    putParcelable(FROM_ANA, fromAna)
                }
            }
        }

        @JvmStatic
        fun newInstance(businessPhone: String?, userPhone: String?, toUid: String?, identityFlag: Int, gioFlag: String?, officalPhoneName: String? = "",): VirtualPhoneModifyDialog {
            return VirtualPhoneModifyDialog().apply {
                arguments = Bundle().apply {
                    putString(BUSINESS_PHONE, businessPhone)
                    putString(USER_PHONE, userPhone)
                    putString(TO_UID, toUid)
                    putInt(IDENTITY_FLAG, identityFlag)
                    putString(GIO_FLAG, gioFlag)
                    putString(PARAM_OFFICAL_PHONE_NAME, officalPhoneName)
                }
            }
        }

    }
}
