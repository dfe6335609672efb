/*
 * Gets a phone number from the user and opens it in the dialer for a decoration company, with the
 * view model doing the requests. onViewCreated passes the arguments to the view model and asks for
 * a default phone, then wires the buttons and observers. A default phone shows the confirm view.
 * Any error other than HHZToastException switches to manual entry, where confirm is enabled only
 * after more than 10 characters. Confirm asks for a virtual phone, and that result is tracked,
 * opened in the dialer and the dialog closed.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.content.Context
import android.content.Intent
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

import com.entity.FromAnalysisInfo
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogVirtualphoneDecocompanyBinding
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable

class DecoCompanyVirtualPhoneDialog : DialogFragment() {

    private val viewModel: DecorationVirtualPhoneViewModel by viewModels()
    private var _binding: DialogVirtualphoneDecocompanyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val viewBinding get() = _binding!!

    /**
     * Kept so that re-entering manual mode disposes the old text watch instead of stacking
     * subscribers.
     */
    private var telDisposable: Disposable? = null

    private fun bindViewModel() {
        // Fires when requestVirtualPhone yields a number. ACTION_DIAL only fills in the dialer and
        // does not place the call.
        viewModel.dialPhoneLiveData().observe(viewLifecycleOwner) { dec_phone ->
            val gioAPI = ApiProxyFactory.getProxy(GioApi::class.java)
            val dec_uid = viewModel.decUid()
            val act_from = viewModel.fromAnalysisInfo()?.act_from
            // A null or empty from falls back to "decoration_homepage".
            val from = if (viewModel.fromAnalysisInfo()?.from.isNullOrEmpty()) "decoration_homepage" else viewModel.fromAnalysisInfo()?.from
            // Falls back to 1 only when there are no arguments, since newInstance always stores a
            // type.
            val type = arguments?.getInt(TYPE, 1) ?: 1
            gioAPI.trackDecorationEvent("decoration_phone_popup_click", dec_uid, act_from, from, type)

            val intent2 = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$dec_phone")
            intent2.data = data
            context?.startActivity(intent2)
            dismiss()
        }

        viewModel.errorLiveData().observe(viewLifecycleOwner) {
            if (it is HHZToastException) {
                dismiss()
            } else {
                //失败
                changeToSetPhone()
            }
        }

        viewModel.defPhoneLiveData().observe(viewLifecycleOwner) { phone ->
            changeToDefPhone(phone)
        }
    }

    private fun changeToDefPhone(phone: String?) {
        viewBinding.llSetPhone.visibility = View.GONE
        viewBinding.llDefPhone.visibility = View.VISIBLE
        viewBinding.tvPhone.text = phone
        setBtnStatus(true)
    }

    private fun changeToSetPhone() {
        viewBinding.llSetPhone.visibility = View.VISIBLE
        viewBinding.llDefPhone.visibility = View.GONE
        setBtnStatus(false)

        telDisposable?.dispose()
        telDisposable = viewBinding.etTel.textChanges().subscribe {
            // Needs at least 11 characters: 10 typed digits keep the button disabled, and the 11th
            // enables it.
            if (!it.isNullOrEmpty() && it.length > 10) {
                setBtnStatus(true)
            } else {
                setBtnStatus(false)
            }
        }
        //弹起键盘
        if (viewBinding.etTel.visibility == View.VISIBLE) {
            viewBinding.etTel.requestFocus()
            // Focus is taken at once, while the keyboard call waits 300 ms. toggleSoftInput flips
            // the keyboard state, so an already shown keyboard would be hidden.
            viewBinding.etTel.postDelayed(Runnable {
                val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }, 300)
        }
    }

    private fun initData() {
        // Bundle.getString returns the "" default both for a missing key and for a stored null, so
        // a null phone from newInstance arrives here as "".
        viewModel.setDecPhone(arguments?.getString(DEC_PHONE, ""))
        viewModel.setDecUid(arguments?.getString(DEC_UID, ""))
        viewModel.setFromAnalysisInfo(arguments?.getParcelable(FROM_ANA))
        viewModel.requestDefPhone()
    }

    /**
     * Starts disabled until a default phone or valid input enables it.
     */
    private fun initView() {
        //按钮不可点击
        setBtnStatus(false)
    }

    /**
     * Background and enabled state change together, so the grey drawable always means the button
     * is disabled.
     */
    private fun setBtnStatus(checked: Boolean) {
        if (checked) viewBinding.btnConfirm.setBackgroundResource(R.drawable.bg_blue_corner_90)
        else viewBinding.btnConfirm.setBackgroundResource(R.drawable.bg_dddddd_corner_90)

        viewBinding.btnConfirm.isEnabled = checked
    }

    private fun setEvent() {
        // In manual mode the typed number reaches the view model before the request; in default
        // mode only the request is made.
        viewBinding.btnConfirm.setOnClickListener {
            //确认按钮
            if (viewBinding.llSetPhone.visibility == View.VISIBLE) {
                val dec_phone = viewBinding.etTel.text.toString()
                viewModel.setInputPhone(dec_phone)
            }
            viewModel.requestVirtualPhone()
        }
        viewBinding.btnChangePhone.setOnClickListener {
            //换号码拨打
            changeToSetPhone()
        }
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the width is set on the window in onStart instead.
        _binding = DialogVirtualphoneDecocompanyBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed here because the EditText it watches goes away with the view.
        telDisposable?.dispose()
        telDisposable = null
        _binding = null
    }

    /**
     * The window exists by now. It is centred, made full width, given zero decor padding and a
     * fully transparent background.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // 设置宽度为屏宽
        val window = dialog?.window
        // 去除Dialog默认边框
        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        // Disables confirm before setEvent and the observers can enable it.
        initView()

        setEvent()

        bindViewModel()

    }

    companion object {

        const val DEC_PHONE = "dec_phone"
        const val DEC_UID = "dec_uid"
        const val TYPE = "type"
        const val FROM_ANA = "fromANA"

        /**
         * The keys stored here must match those read in initData and bindViewModel.
         */
        fun newInstance(phone: String?, dec_uid: String?, type: Int, fromANA: FromAnalysisInfo?): DecoCompanyVirtualPhoneDialog {
            val args = Bundle()
            args.putString(DEC_PHONE, phone)
            args.putString(DEC_UID, dec_uid)
            args.putInt(TYPE, type)
            args.putParcelable(FROM_ANA, fromANA)

            val fragment = DecoCompanyVirtualPhoneDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
