/*
 * A bottom-sheet dialog that shows the user's bound phone number and sends a phone number plus a
 * checkbox flag to BindPhoneViewModel. The DecorationInfo argument is read in onCreate, and the
 * view-model data is loaded once the view exists. The loaded entity fills the views and wires the
 * buttons. A successful update posts the sent number on the event bus and closes the dialog. A
 * number posted by VerifyPhoneDialog replaces the one that will be sent.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.entity.ChatInfo
import com.entity.DecorationInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.DialogVerifyphoneBindBinding
import com.lorroro.m.ui.account.viewmodel.BindPhoneViewModel

class VerifyPhoneBindDialog : BottomSheetDialogFragment() {

    private var _binding: DialogVerifyphoneBindBinding? = null

    private val bindPhoneViewModel: BindPhoneViewModel by viewModels()
    /**
     * Holds 1 while ivCheck is checked and 0 otherwise; it is sent with the phone on every update.
     */
    private var check: Int = 0

    private var info: DecorationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the dialog was created without arguments; newInstance always supplies
        // them.
        info = arguments?.getParcelable(DECO_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogVerifyphoneBindBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, viewBinding throws because of its non-null assertion, so no callback may
        // touch views once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before loading starts.
        bindViewModel()
        bindPhoneViewModel.loadUserExtendInfo()
    }

    private fun bindViewModel() {
        bindPhoneViewModel.userExtendLiveData.observe(viewLifecycleOwner) { entity ->
            entity?.let {
                initView(it)
            }
        }
        bindPhoneViewModel.userResultEvent.observe(viewLifecycleOwner) {
            // Null results are ignored, so the dialog stays open.
            it ?: return@observe
            // Posts the number that was sent: the phone field, or the argument's phone if it is empty.
            HHZEventBus.observeKey("designer_notify_to_im_send_phone")
                .post(if (phone.isNullOrEmpty()) info?.phone.orEmpty() else phone)
            dismiss()
        }
        // Phone number changed from the verify dialog
        HHZEventBus.observeKeyClass("notify_im_bind_phone", String::class.java)
            .observeForever(viewLifecycleOwner) {
                // The next Send then uses this number instead of the argument's phone.
                phone = it
                viewBinding.etTel.setText(phone)
            }
    }

    private val viewBinding
        get() = _binding!!

    /**
     * Stays empty until VerifyPhoneDialog posts a number.
     */
    private var phone = ""

    private fun initView(entity: ChatInfo.BindPhoneEntity) {
        viewBinding.apply {
            etTel.setText(entity.phone)
            tvCodeDesc.setText(entity.bottom_word)

            tvSend.setOnClickListener {
                // If phone is empty and info.phone is A, A is sent; after the change dialog posts
                // B, B is sent.
                val phoneNormal = if (phone.isNullOrEmpty()) info?.phone.orEmpty() else phone
                bindPhoneViewModel.updateUserExtendInfo(phoneNormal, check)
            }

            tvChange.setOnClickListener {
                VerifyPhoneDialog.newInstance(1).showNow(childFragmentManager, "")
            }

            ivCheck.setOnCheckedChangeListener { _, isChecked ->
                check = if (isChecked) {
                    1
                } else {
                    0
                }
            }

            // This is set after the listener is attached, so check becomes 1 by default.
            ivCheck.isChecked = true
        }
    }

    companion object {

        const val DECO_INFO = "deco_info"

        /**
         * Stores info under DECO_INFO, the key onCreate reads it back from.
         */
        fun newInstance(info: DecorationInfo): VerifyPhoneBindDialog {
            val fragment = VerifyPhoneBindDialog()
            val bundle = Bundle().apply {
                putParcelable(DECO_INFO, info)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
