/*
 * Lets the user pick whether a construction crew is offered, stored as IS_CREW_YES or IS_CREW_NO,
 * and passes the choice on in one of two modes set by the ARGS_INIT argument. In init mode the
 * choice is written into a DesignerServiceInfo. A yes then opens SetCostPriceFragment with it,
 * while a no posts it to the activity-scoped SettingCenterViewModel. Otherwise only the choice
 * string is posted to that view model's remark. onViewCreated reads the arguments before initView
 * and setEvent, because both depend on them.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.entity.DesignerServiceInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseConstructionBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.utils.gone
import com.utils.visible

class ChooseConstructionFragment : BaseFragment<FragmentChooseConstructionBinding>() {

    /**
     * Scoped to the host activity, so posted values reach other screens that share it.
     */
    private val settingViewModel: SettingCenterViewModel by activityViewModels()
    /**
     * Assigned in initView before any click listener can read it.
     */
    private lateinit var construction: String
    /**
     * Nullable because arguments?.getBoolean yields null without arguments; every check compares
     * with true, so null behaves like false.
     */
    private var isInit: Boolean? = false
    private var designerServiceInfo: DesignerServiceInfo? = null

    /**
     * Resets both icons to unchecked, so only the newly tapped option shows as selected.
     */
    private fun cleanChoose() {
        viewBinding.ivCrewYes.setImageResource(R.mipmap.ic_check_service_scope)
        viewBinding.ivCrewNo.setImageResource(R.mipmap.ic_check_service_scope)
    }

    /**
     * Example: in init mode with yes chosen, designer_crew becomes "1" on a new or passed-in
     * DesignerServiceInfo and the cost price screen opens; with no chosen, the object goes
     * straight to the view model.
     */
    private fun confirmSubmit() {
        if (isInit == true) {
            if (designerServiceInfo == null) {
                designerServiceInfo = DesignerServiceInfo()
            }
            designerServiceInfo?.designer_crew = construction
            if (construction == IS_CREW_YES) {
                // Added over this screen in the activity's fl_content and put on the back stack,
                // so back returns here.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                    .add(R.id.fl_content, SetCostPriceFragment.newInstance(true, designerServiceInfo), SetCostPriceFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
            } else {
                settingViewModel.designerServiceInfo.postValue(designerServiceInfo)
            }
        } else {
            settingViewModel.remark.postValue(construction)
        }
    }

    private fun initView() {
        // When no info or crew value was passed, neither icon below is marked.
        construction = designerServiceInfo?.designer_crew ?: ""
        if (isInit == true) {
            // In init mode Next starts disabled, and only tapping yes enables it.
            viewBinding.tvNext.isEnabled = false
            viewBinding.tvNext.visible()
            viewBinding.tvConfirm.gone()
        } else {
            viewBinding.tvNext.gone()
            viewBinding.tvConfirm.visible()
        }
        if (construction == IS_CREW_YES) {
            viewBinding.ivCrewYes.setImageResource(R.mipmap.ic_check_s)
        } else if (construction == IS_CREW_NO) {
            viewBinding.ivCrewNo.setImageResource(R.mipmap.ic_check_s)
        }
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.tvConfirm.setOnClickListener {
            confirmSubmit()
        }
        viewBinding.tvNext.setOnClickListener {
            confirmSubmit()
        }
        viewBinding.layoutCrewYes.setOnClickListener {
            cleanChoose()
            construction = IS_CREW_YES
            viewBinding.ivCrewYes.setImageResource(R.mipmap.ic_check_s)
            if (isInit == true) {
                viewBinding.tvNext.isEnabled = true
                viewBinding.tvNext.visible()
                viewBinding.tvConfirm.gone()
            }
        }
        viewBinding.layoutCrewNo.setOnClickListener {
            cleanChoose()
            construction = IS_CREW_NO
            viewBinding.ivCrewNo.setImageResource(R.mipmap.ic_check_s)
            // Choosing no swaps Next for Confirm, because no further step follows.
            if (isInit == true) {
                viewBinding.tvNext.gone()
                viewBinding.tvConfirm.visible()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = arguments?.getBoolean(ARGS_INIT)
        designerServiceInfo = arguments?.getParcelable(PARAM_DESIGNER_INFO)
        initView()
        setEvent()
    }

    companion object {
        const val ARGS_INIT = "isInit"
        const val PARAM_DESIGNER_INFO = "designer_info"
        const val IS_CREW_YES = "1"
        const val IS_CREW_NO = "0"

        /**
         * Packs the mode flag and the optional info into arguments, which onViewCreated reads
         * back.
         */
        fun newInstance(isInit: Boolean, designerServiceInfo: DesignerServiceInfo?): ChooseConstructionFragment {
            return ChooseConstructionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_INIT, isInit)
                    putParcelable(PARAM_DESIGNER_INFO, designerServiceInfo)
                }
            }
        }
    }
}
