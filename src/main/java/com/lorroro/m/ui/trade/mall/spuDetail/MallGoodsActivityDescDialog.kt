/*
 * Shows one activity's description text in a bottom dialog with a close button. newInstance packs
 * the optional activity into the arguments bundle. onCreate reads it back into activityInfo.
 * onViewCreated, which runs later, copies its params.desc into the text view.
 */
package com.lorroro.m.ui.trade.mall.spuDetail

import android.os.Bundle
import android.view.View

import com.entity.MallActivityInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.databinding.DialogSkuActivityDescBinding

class MallGoodsActivityDescDialog : BaseBottomDialogFragment<DialogSkuActivityDescBinding>() {

    var activityInfo: MallActivityInfo? = null
    companion object {
        const val ARG_ACTIVITY = "activity"

        /**
         * A null info is still stored under ARG_ACTIVITY. It then reads back as null, and the
         * dialog shows empty text.
         */
        fun newInstance(info: MallActivityInfo?): MallGoodsActivityDescDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ACTIVITY, info)
            val fragment = MallGoodsActivityDescDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            activityInfo = requireArguments().getParcelable(ARG_ACTIVITY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activityInfo != null) {
            viewBinding.descText.text = activityInfo!!.params.desc
        } else {
            viewBinding.descText.text = ""
        }

        // Closing hands the clicked view to VdsAgent and then calls dismiss().
        viewBinding.closeIcon.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
    }
}
