/*
 * A bottom dialog that verifies a phone number by SMS code and then submits a decoration quotation
 * reservation. newInstance packs the phone, decoration uid, designer uids and last name into
 * arguments, and onCreate reads them back and builds a masked notice. onViewCreated wires the
 * observers and sends the first code. Confirm stays enabled only at six input characters and calls
 * saveUserReserveInfo. A decorationInfo emission sends IM messages to the designers, shows a
 * success dialog and posts a dismiss event, while cancel posts a show event and closes the dialog.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.effective.android.panel.utils.PanelUtil
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.databinding.DialogVerifyphoneQuotationLayoutBinding
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.decoration.tab2.company.home.QuotationSearviceProviderViewModel
import com.lorroro.mobile.utils.DialogHelper
import com.jakewharton.rxbinding.widget.RxTextView

class DecoVerifyPhoneQuotationBottomDialog : BaseBottomDialogFragment<DialogVerifyphoneQuotationLayoutBinding>() {

    private var phone: String? = null

    private var areaCode: String? = null

    /**
     * Holds the "code sent" notice with the masked number, built once in onCreate and shown each
     * time codeSentLiveData emits.
     */
    private var virtualPhone: String? = null

    private var actFrom: String? = null
    private var lastName: String? = null
    private var codeType = 1
    private var decoUid: String? = null

    /**
     * Filled from arguments. It is used both as the recipients of the IM messages and, joined into
     * one string, as the designer field of the saved reservation.
     */
    private var designerUidList = ArrayList<String>()

    //相关ViewModel
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()
    private val quotationSearviceProviderViewModel: QuotationSearviceProviderViewModel by viewModels()

    companion object DialogFactory {
        const val PHONE_NUMBER = "phoneNumber"
        const val AREA_CODE = "areaCode"
        const val CODE_TYPE = "codeType"
        const val ACT_FROM = "actFrom"
        const val DECO_UID = "decoUid"
        const val DESIGNER_UID_LIST = "designerUidList"
        const val LAST_NAME = "lastName"

        // The Bundle keys written here must match the reads in onCreate. Area code, code type and
        // source default to "+86", 1 and "ConsultPage".
        fun newInstance(
            areacode: String = "+86",
            codeType: Int = 1,
            actFrom: String = "ConsultPage",
            phone: String,
            decoUid: String,
            designerUid: ArrayList<String>,
            lastName: String
        ): DecoVerifyPhoneQuotationBottomDialog {
            return DecoVerifyPhoneQuotationBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(PHONE_NUMBER, phone)
                    putString(AREA_CODE, areacode)
                    putInt(CODE_TYPE, codeType)
                    putString(ACT_FROM, actFrom)
                    putString(LAST_NAME, lastName)
                    putString(DECO_UID, decoUid)
                    putStringArrayList(DESIGNER_UID_LIST, designerUid)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = arguments?.getString(PHONE_NUMBER)
        areaCode = arguments?.getString(AREA_CODE)
        actFrom = arguments?.getString(ACT_FROM)
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        codeType = arguments?.getInt(CODE_TYPE) ?: 1
        decoUid = arguments?.getString(DECO_UID)
        arguments?.getStringArrayList(DESIGNER_UID_LIST)?.let {
            // Clearing first leaves the list holding exactly the uids that were passed in.
            designerUidList.clear()
            designerUidList.addAll(it)
        }
        lastName = arguments?.getString(LAST_NAME)
        val stringBuilder = StringBuilder()
        stringBuilder.append("短信验证码已发送到").append("+86")
        // Masks the middle digits, so "13812345678" becomes "138****5678". phone must have at
        // least 11 characters for substring(7, 11).
        stringBuilder.append(phone?.substring(0, 3)).append("****").append(phone?.substring(7, 11))
        virtualPhone = stringBuilder.toString()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Looks up the earlier quotation dialog by its class simple name as the fragment tag and
        // hides it while this dialog is open.
        val tag = DecoQuotationBottomDialog::class.java.simpleName
        hidePreviousDialogFragment(tag)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The timer is registered as a lifecycle observer, and once the remaining time reaches 0
        // its onDestroy is called.
        lifecycle.addObserver(viewBinding.timer)
        phoneVerifyCodeViewModel.millisUntilFinishedLiveData.observe(viewLifecycleOwner) {
            if (it.toInt() == 0) {
                viewBinding.timer.onDestroy()
            }
        }

        phoneVerifyCodeViewModel.codeSentLiveData.observe(viewLifecycleOwner) {
            // sendCode blanks this text, so the notice reappears only after the view model reports
            // the code as sent.
            viewBinding.tvVerifyCode.text = virtualPhone
        }

        RxTextView.textChanges(viewBinding.etTel).subscribe {
            viewBinding.tvConfirm.isEnabled = it.length == 6
        }

        // An emission here means the reservation was saved. The loading view is cleared, and the
        // success dialog is shown only after the designer messages are sent.
        quotationSearviceProviderViewModel.decorationInfo.observe(viewLifecycleOwner) {
            ImMessageSender.sendDecorationMessages(it, designerUidList)
            viewBinding.loadingView.loadingComplete()
            toShowSucceedDialog()
            HHZEventBus.observeKeyWith("event_dissmiss_dialog_notify").post(Any())
        }

        quotationSearviceProviderViewModel.toastEvent.observe(viewLifecycleOwner) {
            // A toast event ends the loading state and leaves the dialog open so the user can
            // retry.
            viewBinding.loadingView.loadingComplete()
        }

        viewBinding.etTel.postDelayed({
            PanelUtil.showKeyboard(requireContext(), viewBinding.etTel)
        }, 150)

        viewBinding.tvCancel.setOnClickListener {
            PanelUtil.hideKeyboard(requireContext(), viewBinding.root)
            HHZEventBus.observeKeyWith("event_show_dialog_notify").post(Any())
            this@DecoVerifyPhoneQuotationBottomDialog.dismiss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            viewBinding.loadingView.showLoading()
            if (viewBinding.etTel.text.toString().trim().isEmpty()) {
                ToastUtil.showToastText(requireContext(), "验证码不能为空")
                return@setOnClickListener
            }

            // joinToString uses ", " as its separator by default, so ["a", "b"] becomes "a, b".
            val designerUid = designerUidList.joinToString()
            "save: $decoUid,$designerUid,$phone,$lastName,${viewBinding.etTel.text.trim()}"

            // decoUid and phone are asserted non-null here, while lastName is passed through and
            // may be null.
            quotationSearviceProviderViewModel.saveUserReserveInfo(
                decoUid!!, designerUid, phone!!, viewBinding.etTel.text.toString().trim(), lastName
            )
        }

        viewBinding.timer.setOnClickListener {
            sendCode()
        }

        sendCode()
    }

    /**
     * Used for the first send from onViewCreated and for each tap on the timer. It restarts the
     * countdown and blanks the notice before requesting a new code.
     */
    private fun sendCode() {
        viewBinding.timer.startCountDown()
        viewBinding.tvVerifyCode.text = ""
        phoneVerifyCodeViewModel.sendVerifyCode(areaCode, phone, codeType, actFrom)
    }

    private fun toShowSucceedDialog() {
        // succeed Dialog
        dismiss()
        DialogHelper.showSingleButtonDialog(
            requireContext(), "申请成功", "服务商户稍后致电\n为您提供定制装修报价", "知道了"
        )
    }
}
