/*
 * Shows a bottom dialog with a main-area string passed in through its arguments. It then waits for
 * an event-bus value under "new_select_other_area_name_key" to fill an optional second area
 * section. A loading view stays up from view creation until that value arrives. Confirm dismisses
 * the dialog and then calls confirmListener; the close icon only dismisses it.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.View
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.FragmentMainAreaChooseAgainConfirmBinding

class MainAreaChooseAgainConfirmDialogFragment : BaseBottomDialogFragment<FragmentMainAreaChooseAgainConfirmBinding>() {


    /**
     * Held only as a field on the instance, not in the arguments bundle; only the area text
     * travels in the bundle.
     */
    var confirmListener: (() -> Unit)? = null

    companion object {
        private const val MAIN_AREA = "main_area"

        fun newInstance(
            mainArea: String?,
            listener: (() -> Unit)?
        ): MainAreaChooseAgainConfirmDialogFragment {
            val fragment = MainAreaChooseAgainConfirmDialogFragment()
            fragment.confirmListener = listener

            val bundle = Bundle().apply {
                putString(MAIN_AREA, mainArea)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is not cancelable, so the confirm and close buttons are the ways to leave it.
        // Its height is half the screen, so a 2400 px screen gives 1200.
        dialog?.setCancelable(false)
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            height = (DisplayUtils.getScreenHeight() * .5f).toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingView.showLoading()

        arguments?.getString(MAIN_AREA)?.let {
            viewBinding.tvMainAreaContent.text = it
        }

        viewBinding.tvConfirm.setOnClickListener {
            dismiss()

            confirmListener?.invoke()
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // When a value arrives, the key is first removed from the bus and the views are updated
        // after that. An empty string hides groupMoreArea; any other value shows the group with
        // that text.
        HHZEventBus.observeKeyClassWith(
            "new_select_other_area_name_key",
            String::class.java,
            true
        ).observeForever(viewLifecycleOwner) {

            HHZEventBus.observeKeyClassWith(
                "new_select_other_area_name_key",
                String::class.java,
                true
            ).remove("new_select_other_area_name_key")

            viewBinding.loadingView.loadingComplete()

            viewBinding.groupMoreArea.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvOtherAreaContent.text = it
        }
    }
}
