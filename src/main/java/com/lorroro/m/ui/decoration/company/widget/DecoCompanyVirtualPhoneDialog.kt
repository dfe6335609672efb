/*
 * Dialog fragment that gets a virtual phone number from its view model and opens the phone dialer
 * with it. onViewCreated loads the fragment arguments into the view model, starts fetchUserPhone,
 * wires the click listeners and then attaches observers. A masked phone result shows the default
 * layout with the call button enabled. An error other than ApiErrorException switches to manual
 * entry, where the button is enabled only after enough text is typed. Pressing the button requests
 * the virtual number; when it arrives, an analytics event is logged, the dialer opens and the
 * dialog closes.
 */
package com.lorroro.m.ui.decoration.company.widget

import com.lorroro.m.analysis.ServiceLocator

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.exception.ApiErrorException
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding
import com.jakewharton.rxbinding3.widget.RxTextView
import io.reactivex.disposables.Disposable

class DecoCompanyVirtualPhoneDialog : DialogFragment() {
    private fun bindViewModel() {
        // Each delivered number logs the click event with the user id, act_from, source and type.
        // It then opens the dialer prefilled with the number (ACTION_DIAL does not place the call)
        // and closes the dialog.
        this.viewModel.getVirtualPhoneLiveData().observe(this.viewLifecycleOwner)  { s: String? ->
            val analytics = ServiceLocator.getService(AnalyticsEvents::class.java)
            val userId = this.viewModel.getUserId()
            val fromAnalysisInfo = this.viewModel.getFromAnalysisInfo()
            val actFrom = fromAnalysisInfo?.act_from
            val fromAnalysisInfo2 = this.viewModel.getFromAnalysisInfo()
            // An empty or missing from value falls back to "decoration_homepage". A missing type
            // argument, or no arguments bundle at all, gives 1.
            analytics.trackEvent("decoration_phone_popup_click", userId, actFrom, if (fromAnalysisInfo2?.from.isNullOrEmpty()) "decoration_homepage" else this.viewModel.getFromAnalysisInfo()?.from, getArguments()?.getInt("type", 1) ?: 1)
            val intent: Intent = Intent("android.intent.action.DIAL")
            val parse: Uri = Uri.parse("tel:$s")
            intent.setData(parse)
            this@DecoCompanyVirtualPhoneDialog.getContext()?.startActivity(intent)
            this@DecoCompanyVirtualPhoneDialog.dismiss()
        }
        // An ApiErrorException closes the dialog; any other error, including a null one, falls
        // back to manual number entry.
        this.viewModel.getErrorLiveData().observe(this.getViewLifecycleOwner())  { e: Throwable? ->
            if (e is ApiErrorException) {
                this@DecoCompanyVirtualPhoneDialog.dismiss()
            } else {
                this@DecoCompanyVirtualPhoneDialog.changeToSetPhone()
            }
        }
        this.viewModel.getMaskedPhone().observe(this.getViewLifecycleOwner())  { str: String? ->
            this@DecoCompanyVirtualPhoneDialog.changeToDefPhone(str)
        }
    }

    /**
     * Hides f, so CallButtonClickListener skips reading typed input and a click requests the
     * number straight away.
     */
    private fun changeToDefPhone(str: String?) {
        viewBinding.f.visibility = View.GONE
        viewBinding.b.visibility = View.VISIBLE
        viewBinding.i.text = str
        setBtnStatus(true)
    }

    private fun changeToSetPhone() {
        viewBinding.f.visibility = View.VISIBLE
        viewBinding.b.visibility = View.GONE
        setBtnStatus(false)
        // The call button is enabled only once more than 10 characters are entered
        telDisposable?.dispose()
        telDisposable = RxTextView.textChanges(viewBinding.c).subscribe { charSequence: CharSequence ->
            if (charSequence.isNullOrEmpty() || charSequence.length <= 10) {
                this@DecoCompanyVirtualPhoneDialog.setBtnStatus(false)
            } else {
                this@DecoCompanyVirtualPhoneDialog.setBtnStatus(true)
            }
        }
        if (this.viewBinding.c.visibility == View.VISIBLE) {
            this.viewBinding.c.requestFocus()
            // Show the soft keyboard after a short delay
            this.viewBinding.c.postDelayed({
                // If the fragment has no activity when this fires, the keyboard is skipped.
                val systemService: Any? = this@DecoCompanyVirtualPhoneDialog.getActivity()?.getSystemService("input_method")
                if (systemService == null) {
                    return@postDelayed
                }
                (systemService as InputMethodManager).toggleSoftInput(0, 2)
            }, 300)
        }
    }

    private fun initData() {
        // The dec_phone argument is passed as the designer id. A missing key gives an empty
        // string, and a missing arguments bundle gives null.
        this.viewModel.setDesignerId(getArguments()?.getString("dec_phone", ""))
        this.viewModel.setUserId(getArguments()?.getString("dec_uid", ""))
        this.viewModel.setFromAnalysisInfo(getArguments()?.getParcelable<FromAnalysisInfo>("fromANA"))
        this.viewModel.fetchUserPhone()
    }

    private fun initView() {
        setBtnStatus(false)
    }

    /**
     * true sets the pink background and enables g; false sets gray and disables it.
     */
    private fun setBtnStatus(z: Boolean) {
        if (z) {
            this.viewBinding.g.setBackgroundResource(R.drawable.bt_pink170523)
        } else {
            this.viewBinding.g.setBackgroundResource(R.drawable.bt_gray170523)
        }
        this.viewBinding.g.setEnabled(z)
    }

    private fun setEvent() {
        viewBinding.g.setOnClickListener(CallButtonClickListener(viewBinding, this))
        viewBinding.h.setOnClickListener {
            changeToSetPhone()
        }
        viewBinding.d.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        _binding = DialogVirtualphoneDecocompanyBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The text subscription is disposed before the binding is released because it holds view c;
     * viewBinding throws once _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        telDisposable?.dispose()
        telDisposable = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = getDialog()?.window
        val attributes: WindowManager.LayoutParams? = window?.attributes
        // Center gravity (17), MATCH_PARENT width (-1), zero decor padding and a transparent
        // background make the dialog span the screen width.
        attributes?.gravity = 17
        attributes?.width = -1
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(attributes)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * fetchUserPhone, called in initData, starts before bindViewModel attaches the observers.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initData()
        initView()
        setEvent()
        bindViewModel()
    }

    /**
     * Valid only between onCreateView and onDestroyView; access outside that range throws a
     * NullPointerException.
     */
    internal val viewBinding: DialogVirtualphoneDecocompanyBinding get() = _binding!!

    internal val viewModel: DecorationVirtualPhoneViewModel by viewModels()

    private var _binding: DialogVirtualphoneDecocompanyBinding? = null

    private var telDisposable: Disposable? = null

    public companion object {
        const val TYPE: String = "type"
        const val DEC_PHONE: String = "dec_phone"
        const val DEC_UID: String = "dec_uid"
        const val FROM_ANA: String = "fromANA"

        /**
         * str is stored under dec_phone, str2 under dec_uid, i as the type used in analytics, and
         * fromAnalysisInfo under fromANA. initData and the analytics call read them back.
         */
        fun newInstance(str: String?, str2: String?, i: Int, fromAnalysisInfo: FromAnalysisInfo?): DecoCompanyVirtualPhoneDialog {
            val decoCompanyVirtualPhoneDialog = DecoCompanyVirtualPhoneDialog()
            val bundle = Bundle()
            bundle.putString(DEC_PHONE, str)
            bundle.putString(DEC_UID, str2)
            bundle.putInt(TYPE, i)
            bundle.putParcelable(FROM_ANA, fromAnalysisInfo)
            decoCompanyVirtualPhoneDialog.arguments = bundle
            return decoCompanyVirtualPhoneDialog
        }
    }
}
