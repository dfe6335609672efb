/*
 * Shows the current user's phone number in a centered dialog. Tapping call asks the view model to
 * create a virtual number, then opens the dialer with that number. newInstance packs the
 * arguments, and initData copies them into the view model. onViewCreated wires clicks and LiveData
 * observers. The results that come back drive dialing, a posted expiry notice, or a state where
 * the call button is disabled. The binding is only valid between onCreateView and onDestroyView.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogVirtualphoneDesignerBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationVirtualPhoneViewModel

class DesignerVirtualPhoneDialog : DialogFragment() {
    private var _binding: DialogVirtualphoneDesignerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val viewBinding get() = _binding!!

    private val viewModel: DecorationVirtualPhoneViewModel by viewModels()

    companion object {
        const val USER_PHONE = "USER_PHONE"
        const val DESIGNER_PHONE = "VIRTUAL_PHONE"
        const val DEC_UID = "dec_uid"
        // The three values are stored under string keys so they survive fragment recreation, and
        // initData reads them back with "" as the fallback for missing or null entries.
        fun newInstance(
            vin: String?, decUid: String?, userPhone: String?
        ): DesignerVirtualPhoneDialog {
            val frag = DesignerVirtualPhoneDialog()
            val b = Bundle()
            b.putString(DESIGNER_PHONE, vin)
            b.putString(USER_PHONE, userPhone)
            b.putString(DEC_UID, decUid)
            frag.arguments = b
            return frag
        }
    }

    private fun bindViewModel() {
        // Observed with viewLifecycleOwner so callbacks stop when the view is destroyed.
        // ACTION_DIAL only pre-fills the dialer, and the dialog closes once it is launched.
        viewModel.virtualPhoneLiveData.observe(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$it")
            intent.data = data
            context?.startActivity(intent)
            dismiss()
        }

        viewModel.expireTimeLiveData.observe(viewLifecycleOwner) {
            HHZEventBus.observeKeyWith("im_virtual_phone_expire_time_notice").post(
                it ?: return@observe
            )
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Toast exceptions just close the dialog, while any other error leaves it open with
            // the call button disabled.
            if (it is HHZToastException) {
                dismiss()
            } else {
                changeToSetPhone()
            }
        }
    }

    private fun changeToDefPhone(virtualNum: String) {
        val div = viewBinding.defaultPhoneNumberDiv
        div.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(div, View.VISIBLE)
        setBtnStatus(true)
    }

    private fun changeToSetPhone() {
        val div = viewBinding.defaultPhoneNumberDiv
        div.visibility = View.GONE
        VdsAgent.onSetViewVisibility(div, View.GONE)
        setBtnStatus(false)
    }

    private fun initData() {
        // The DESIGNER_PHONE argument is stored as companyId, which the designer branch below
        // formats.
        viewModel.companyId = arguments?.getString(DESIGNER_PHONE, "")
        viewModel.userPhone = arguments?.getString(USER_PHONE, "")
        viewModel.orderUid = arguments?.getString(DEC_UID, "")

        val curPhone = StringBuilder()

        if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
            // substring needs at least 7 characters, unlike the take/drop branch below, which
            // accepts shorter strings. For example, "12345678901" becomes "123 4567 8901".
            curPhone.append(viewModel.companyId?.substring(0, 3))
                .append(" ")
                .append(viewModel.companyId?.substring(3, 7))
                .append(" ")
                .append(viewModel.companyId?.substring(7))
        } else {
            // take and drop never throw on short input: "12345" gives "123 45 " with an empty last
            // group.
            curPhone.append(viewModel.userPhone?.take(3))
                .append(" ")
                .append(viewModel.userPhone?.drop(3)?.take(4))
                .append(" ")
                .append(viewModel.userPhone?.drop(7))
        }
        viewBinding.tvPhone.text = curPhone.toString()
    }

    private fun setBtnStatus(setCall: Boolean) {
        if (setCall) {
            viewBinding.tvCall.setBackgroundResource(R.drawable.bg_blue_corner_90)
        } else {
            viewBinding.tvCall.setBackgroundResource(R.drawable.bg_dddddd_corner_90)
        }
        // Enabled state follows the background, so a grey button is also unclickable.
        viewBinding.tvCall.isEnabled = setCall
    }

    private fun setEvent() {
        viewBinding.tvCall.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // The call result is not returned here; it arrives asynchronously through
            // virtualPhoneLiveData or errorLiveData in bindViewModel.
            viewModel.createVirtualPhone()
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUserPos(
                viewModel.orderUid,
                "call",
                currentUserUid(),
                "im_page",
                "center",
                "continue_to_call1"
            )
        }

        viewBinding.ivClose.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
    }

    private fun initView() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogVirtualphoneDesignerBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. Zero decor padding plus
        // MATCH_PARENT width lets the layout span the full screen width.
        val window = dialog?.window

        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes

        //背景透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first so the view model holds the arguments before any click can call
        // createVirtualPhone.
        initData()
        initView()
        setEvent()
        bindViewModel()
    }
}
