/*
 * Shows a dialog that gets a virtual number for a store and opens the phone dialer with it. On
 * view creation it copies the store uid and analytics info from the arguments into the view model
 * and asks it for the user's phone. A formatted phone shows the default-phone panel, while a
 * non-toast error switches to a panel where the user types a number. The call button passes any
 * typed number to the view model and requests the virtual phone; when it arrives an event is
 * tracked, the dialer opens and the dialog closes.
 */
package com.lorroro.m.ui.trade.store.ui.dialog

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

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.entity.FromAnalysisInfo
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding
import com.lorroro.m.ui.trade.store.viewmodel.StoreVirtualPhoneViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable

class StoreVirtualPhoneDialog : DialogFragment() {

    companion object {
        const val STORE_UID = "store_uid"
        const val TYPE = "type"
        const val FROM_ANA = "fromANA"
        /**
         * Arguments go into a Bundle; type is later read back with a default of 1.
         */
        fun newInstance(
            store_uid: String?,
            type: Int,
            fromANA: FromAnalysisInfo?,
        ) =
             StoreVirtualPhoneDialog().apply {
                arguments = Bundle().apply {
                    putString(STORE_UID, store_uid)
                    putInt(TYPE, type)
                    putParcelable(FROM_ANA, fromANA)
                }
            }
    }


    private var _binding: DialogVirtualphoneDecocompanyBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every view helper here is only
     * valid while the view exists.
     */
    private fun getViewBinding() = _binding!!

    /**
     * Holds the etTel text subscription; it is replaced on each switch to the input panel and
     * disposed with the view.
     */
    private var telDisposable: Disposable? = null

    private val viewModel by viewModels<StoreVirtualPhoneViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogVirtualphoneDecocompanyBinding.inflate(inflater)
        return getViewBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared so the watcher can no longer call setBtnStatus
        // through a null binding.
        telDisposable?.dispose()
        telDisposable = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = dialog?.window?.attributes
        // Centered at full width, with no decor padding and a transparent window background so
        // only the layout's own shape shows.
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView disables the call button before any phone result can enable it, and observers
        // are attached last.
        initData()
        initView()
        setEvent()
        bindViewModel()
    }

    private fun bindViewModel() {
        // For the tracked event, from falls back to "decoration_homepage" when null or empty, and
        // type falls back to 1.
        viewModel.virtualPhone.observe(viewLifecycleOwner) {
            ServiceLocator.get(AnalyticsTracker::class.java).trackEvent(
                "decoration_phone_popup_click",
                viewModel.verifyCode,
                viewModel.analysisInfo?.act_from,
                if (viewModel.analysisInfo?.from.isNullOrEmpty()) {
                    "decoration_homepage"
                } else {
                    viewModel.analysisInfo?.from
                },
                arguments?.getInt(TYPE, 1) ?: 1
            )
            // ACTION_DIAL only fills the number into the dialer; the user still places the call.
            val dialIntent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$it") }
            context?.startActivity(dialIntent)
            dismiss()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A toast exception closes the dialog; any other error lets the user enter a number by
            // hand.
            when (it) {
                is HHZToastException -> dismiss()
                else -> {
                    changeToSetPhone()
                }
            }
        }
        viewModel.formattedPhone.observe(viewLifecycleOwner) {
            changeToDefPhone(it)
        }
    }

    private fun initData() {
        with(viewModel) {
            // Defaults to an empty string when the key is missing, but is null when there are no
            // arguments at all.
            verifyCode = arguments?.getString(STORE_UID, "")
            analysisInfo = arguments?.getParcelable<FromAnalysisInfo>(FROM_ANA)
            fetchUserPhone()
        }
    }

    private fun initView() {
        setBtnStatus(false)
    }

    private fun changeToDefPhone(phone: String) {
        with(getViewBinding()) {
            setPhoneNumberDiv.isVisible = false
            defaultPhoneNumberDiv.isVisible = true
            tvPhone.text = phone
            setBtnStatus(true)
        }
    }

    private fun changeToSetPhone() {

        with(getViewBinding()) {
            setPhoneNumberDiv.isVisible = true
            defaultPhoneNumberDiv.isVisible = false
            setBtnStatus(false)
            telDisposable?.dispose()
            // The button is enabled only above 10 characters: an 11-digit number enables it, 10
            // digits keep it disabled.
            telDisposable = etTel.textChanges().subscribe {
                if (it.isNullOrEmpty() || it.length <= 10) {
                    setBtnStatus(false)
                } else {
                    setBtnStatus(true)
                }
            }
            //延时弹出键盘
            if (etTel.isVisible) {
                etTel.requestFocus()
                // The keyboard is forced open 300 ms after focus is requested.
                etTel.postDelayed({
                    val imm: InputMethodManager? =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
                }, 300)
            }
        }
    }

    private fun setBtnStatus(open: Boolean) {
        if (open) {
            // The background and the enabled state always change together, so the look matches
            // whether clicks work.
            getViewBinding().tvCall.setBackgroundResource(R.drawable.bg_blue_corner_90)
        } else {
            getViewBinding().tvCall.setBackgroundResource(R.drawable.bg_dddddd_corner_90)
        }
        getViewBinding().tvCall.isEnabled = open
    }

    private fun setEvent() {
        with(getViewBinding()) {
            tvCall.setOnClickListener {
                // The typed number is used only on the input panel; otherwise the view model keeps
                // the phone it already holds.
                if (getViewBinding().setPhoneNumberDiv.isVisible) {
                    viewModel.phone = etTel.text.toString()
                }
                viewModel.fetchVirtualPhone()
            }

            tvChange.setOnClickListener {
                // Lets a user with a default phone switch to typing a different number.
                changeToSetPhone()
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
