/*
 * Shows a dialog that gets a phone number from the user and then opens the dialer with a virtual
 * number that the view model returns for it. newInstance packs the arguments, and onViewCreated
 * copies them into the view model before it asks for the user's stored phone. LiveData observers
 * switch between a read-only panel with that phone and an entry panel for typing one. A tap on
 * tvCall asks for the virtual number, and its arrival logs an analytics event, opens the dialer
 * and dismisses. The binding exists only between onCreateView and onDestroyView.
 */
package com.lorroro.m.ui.decorationCompany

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
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationVirtualPhoneViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable

class DecoCompanyVirtualPhoneDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and viewBinding throws if it is read
     * outside that window.
     */
    private var _binding: DialogVirtualphoneDecocompanyBinding? = null

    private val viewBinding get() = _binding!!

    /**
     * Holds the current etTel text subscription. changeToSetPhone replaces it and onDestroyView
     * disposes it.
     */
    private var telDisposable: Disposable? = null

    private val viewModel: DecorationVirtualPhoneViewModel by viewModels()

    companion object {
        const val DEC_PHONE = "dec_phone"
        const val DEC_UID = "dec_uid"
        const val TYPE = "type"

        const val FROM_ANA = "fromANA"
        // A null decPhone or decUserId comes back as an empty string in initData, because
        // Bundle.getString with a default returns the default for a null value.
        fun newInstance(decPhone: String?, decUserId: String?, type: Int, fromAnalysisInfo: FromAnalysisInfo?): DecoCompanyVirtualPhoneDialog {
            val decoCompanyVirtualPhoneDialog = DecoCompanyVirtualPhoneDialog()
            val bundle = Bundle()
            bundle.putString(DEC_PHONE, decPhone)
            bundle.putString(DEC_UID, decUserId)
            bundle.putInt(TYPE, type)
            bundle.putParcelable(FROM_ANA, fromAnalysisInfo)
            decoCompanyVirtualPhoneDialog.arguments = bundle
            return decoCompanyVirtualPhoneDialog
        }
    }

    private fun bindViewModel() {
        // Runs once the view model posts a virtual number. For example, a value of 12345 becomes
        // the URI tel:12345, and ACTION_DIAL only opens the dialer with that number filled in.
        viewModel.virtualPhoneLiveData.observe(viewLifecycleOwner, Observer {
            // The from field falls back to decoration_homepage when it is null or empty, and the
            // type falls back to 1 when there are no arguments.
            ServiceLocator.get(AnalyticsTracker::class.java)
                .trackEvent("decoration_phone_popup_click",
                    viewModel.orderUid,
                    viewModel.fromAnalysisInfo?.act_from,
                    if (viewModel.fromAnalysisInfo?.from.isNullOrEmpty())
                        "decoration_homepage"
                    else
                        viewModel.fromAnalysisInfo?.from, arguments?.getInt(TYPE, 1) ?: 1)
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$it")
            intent.data = data
            context?.startActivity(intent)
            dismiss()
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            // An HHZToastException closes the dialog; any other error falls back to manual entry.
            if (it is HHZToastException) dismiss() else changeToSetPhone()
        })
        // A fetched user phone shows the read-only panel with the call button enabled.
        viewModel.userPhoneLiveData.observe(viewLifecycleOwner, Observer { changeToDefPhone(it) })
    }

    private fun changeToDefPhone(phone: String?) {
        with(viewBinding) {
            setPhoneNumberDiv.visibility = View.GONE
            defaultPhoneNumberDiv.visibility = View.VISIBLE
            tvPhone.text = phone
            setBtnStatus(true)
        }
    }

    /**
     * Disposing the old subscription first keeps repeated tvChange taps from stacking several text
     * listeners on etTel.
     */
    private fun changeToSetPhone() {
        with(viewBinding) {
            setPhoneNumberDiv.visibility = View.VISIBLE
            defaultPhoneNumberDiv.visibility = View.GONE
            setBtnStatus(false)
            telDisposable?.dispose()
            // textChanges emits the current text on subscribe, so the button matches whatever is
            // already typed. Ten characters keep the button disabled, and eleven or more enable
            // it.
            telDisposable = etTel.textChanges().subscribe {
                if (it.isNullOrEmpty() || it.length <= 10) {
                    setBtnStatus(false)
                } else {
                    setBtnStatus(true)
                }
            }
            if (etTel.visibility == View.VISIBLE) {
                etTel.requestFocus()
                // activity may be null when the delayed block runs, and then no keyboard is shown.
                etTel.postDelayed({
                    // 弹出虚拟键盘
                    val inputMethodService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as? InputMethodManager
                    inputMethodService?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }, 300)
            }
        }
    }

    private fun initData() {
        // The DEC_PHONE argument is stored in viewModel.companyId.
        viewModel.companyId = arguments?.getString(DEC_PHONE, "")
        viewModel.orderUid = arguments?.getString(DEC_UID, "")
        viewModel.fromAnalysisInfo = arguments?.getParcelable(FROM_ANA)
        // The answer arrives through userPhoneLiveData or errorLiveData, and LiveData hands its
        // latest value to observers that bindViewModel adds later.
        viewModel.fetchUserPhone()
    }

    private fun initView() {
        with(viewBinding) {
            setBtnStatus(false)
        }
    }

    /**
     * Keeps the background and the enabled state in step: blue and clickable, or grey and inert.
     */
    private fun setBtnStatus(enabled: Boolean) {
        with(viewBinding) {
            if (enabled) {
                tvCall.setBackgroundResource(R.drawable.bg_blue_corner_90)
            } else {
                tvCall.setBackgroundResource(R.drawable.bg_dddddd_corner_90)
            }
            tvCall.isEnabled = enabled
        }
    }

    private fun setEvent() {
        with(viewBinding) {
            tvCall.setOnClickListener {
                // The typed number is taken only while the entry panel shows; otherwise
                // viewModel.userPhone keeps its earlier value.
                if (viewBinding.setPhoneNumberDiv.visibility == View.VISIBLE) {
                    viewModel.userPhone = etTel.text.toString()
                }
                // The result comes back through virtualPhoneLiveData or errorLiveData.
                viewModel.fetchVirtualPhone()
            }
            tvChange.setOnClickListener {
                changeToSetPhone()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogVirtualphoneDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the etTel subscription from calling setBtnStatus after _binding is
        // cleared.
        telDisposable?.dispose()
        telDisposable = null
        _binding = null
    }

    /**
     * Runs on every start: the window is centred, stretched to full width, given no decor padding
     * and a transparent background, so only the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()

        val window = this.dialog?.window
        val lp = this.dialog?.window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = lp

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before bindViewModel reads viewModel.orderUid and fromAnalysisInfo.
        initData()
        initView()
        setEvent()
        bindViewModel()
    }
}
