/*
 * Shows a bottom sheet that asks whether the user has signed with a decoration company, a design
 * agency or a designer, and passes the chosen answer to a caller callback. newInstance stores the
 * evaluation type, user info and check result in the arguments. onCreate reads them back into
 * fields, and onViewCreated uses them to set the title, grey out answers already evaluated and
 * wire the two buttons. Tapping an unused answer invokes clickItemFunction with "1" for signed or
 * "0" for not signed and then dismisses the sheet. Tapping a used answer only shows a toast.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.LayoutEvaluateSignStateDialogFragmentBinding
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType

class EvaluateSignStateBottomDialogFragment : BaseBottomDialogFragment<LayoutEvaluateSignStateDialogFragmentBinding>() {

    var evaluateType: EvaluateType? = null
    var mUserInfo: HZUserInfo? = null

    /**
     * Carries the publishHasSign and publishNoSign flags, where "1" means that answer was already
     * evaluated.
     */
    var checkResultEntity: DesignerEvaluateCheckResultEntity?= null
    /**
     * Set directly by newInstance rather than through the arguments bundle, and receives "1" or
     * "0" from the buttons.
     */
    var clickItemFunction: ((String) -> Unit)? = null

    companion object {
        const val CHECK_RESULT = "check_result"

        /**
         * The argument keys written here must match the keys read back in onCreate.
         */
        fun newInstance(evaluateType: EvaluateType, checkResultEntity: DesignerEvaluateCheckResultEntity, mUserInfo: HZUserInfo?, clickItemFunction: ((String) -> Unit)?): EvaluateSignStateBottomDialogFragment {
            val fragment = EvaluateSignStateBottomDialogFragment()
            fragment.clickItemFunction = clickItemFunction
            val bundle = Bundle()
            bundle.putSerializable("param_evaluation_type", evaluateType)
            bundle.putParcelable("param_user_info", mUserInfo)
            bundle.putParcelable(CHECK_RESULT, checkResultEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        evaluateType = arguments?.getSerializable("param_evaluation_type") as EvaluateType
        mUserInfo = arguments?.getParcelable("param_user_info")
        checkResultEntity = arguments?.getParcelable(CHECK_RESULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decoration-company evaluations get the company wording. Otherwise designer_type 2
        // selects the design-agency wording, and any other value or missing user info selects the
        // designer wording.
        val title = if (evaluateType == EvaluateType.DECORATION_COMPANY) {
            "是否已与装修公司签约?"
        } else {
            if (mUserInfo?.designer_type == 2) {
                "是否已与设计机构签约?"
            } else {
                "是否已与该设计师签约?"
            }
        }
        viewBinding.tvTitle.text = title

        // A null entity or a null flag defaults to "0", so the answer keeps the normal dark colour
        // and stays active.
        val hasSign = checkResultEntity?.publishHasSign ?: "0"
        if (hasSign == "1") {
            viewBinding.tvHasSign.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_aeaeae))
        } else {
            viewBinding.tvHasSign.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        }
        val noSign = checkResultEntity?.publishNoSign ?: "0"
        if (noSign == "1") {
            viewBinding.tvNoSign.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_aeaeae))
        } else {
            viewBinding.tvNoSign.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        }

        viewBinding.tvHasSign.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // Rechecks the flag at click time, since the colour alone does not stop the tap.
            if (checkResultEntity?.publishHasSign ?: "0" == "1") {
                ToastUtil.showToastText(requireContext(), "已经评价过了～")
                return@setOnClickListener
            }
            // "1" means signed, and the callback runs before the sheet is dismissed.
            clickItemFunction?.invoke("1")
            dismiss()
        }

        viewBinding.tvNoSign.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            if (checkResultEntity?.publishNoSign ?: "0" == "1") {
                ToastUtil.showToastText(requireContext(), "已经评价过了～")
                return@setOnClickListener
            }
            clickItemFunction?.invoke("0")
            dismiss()
        }
    }

}
