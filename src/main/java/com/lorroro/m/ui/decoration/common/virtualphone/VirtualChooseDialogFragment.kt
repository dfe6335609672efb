/*
 * Bottom dialog that holds a VirtualPhoneListFragment in its container and passes it the dialog's
 * own arguments. getInstance puts the use type into those arguments under "param_dialog_use_type".
 * The child list is added only when the view is first created; after a recreation it is not added
 * again. While observing, a true value on the finish event key dismisses the dialog.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityVirtualPhoneManageBinding
import com.lorroro.m.im.ui.chat.dialog.BaseBottomDialogFragment

class VirtualChooseDialogFragment : BaseBottomDialogFragment() {

    private var viewBinding: ActivityVirtualPhoneManageBinding? = null

    companion object {

        @JvmStatic
        fun getInstance(useType: Int = 0, args: Bundle? = null): VirtualChooseDialogFragment {
            return VirtualChooseDialogFragment().apply {
                // A caller's Bundle is changed in place to receive the use type; with no Bundle
                // given, a new one is created.
                arguments = args?.apply {
                    putInt("param_dialog_use_type", useType)
                } ?: Bundle().apply {
                    putInt("param_dialog_use_type", useType)
                }
            }
        }
    }

    private fun showVirtualPhoneListFragment() {
        // The same slide-right pair is used both for adding and for popping back.
        val transaction = childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right
        )
        val fragment = VirtualPhoneListFragment.newInstance(isDialog = true, bundle = arguments)
        // The child is tagged with its class's simple name.
        val tag = VirtualPhoneListFragment::class.java.simpleName
        val added = transaction.add(
            R.id.fragment_container,
            fragment,
            tag
        )
        // The analytics agent is told about the add before the transaction is committed.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, tag, added)
        added.commit()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested here, before the view is inflated and returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = ActivityVirtualPhoneManageBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so it does not keep the destroyed view.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is added only on first creation and when arguments exist, which getInstance always sets.
        arguments?.takeIf { savedInstanceState == null }?.run {
            showVirtualPhoneListFragment()
        }
        // The view lifecycle owner is passed to this observer, and a false value is ignored.
        HHZEventBus.observeKeyClass(
            "designer_and_company_virtual_phone_finish_dialog",
            Boolean::class.java
        ).observeForever(viewLifecycleOwner) { isNeedFinish ->
            if (isNeedFinish) {
                dismiss()
            }
        }
    }


}
