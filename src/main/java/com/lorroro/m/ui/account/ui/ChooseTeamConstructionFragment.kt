/*
 * Lets the user pick one of three service scopes for a designer profile and passes the choice on.
 * onViewCreated reads the arguments, initView marks any scope already stored, the row listeners in
 * setEvent record a new choice in construction, and confirmSubmit routes it. In setup mode (isInit
 * true) the choice is written into the DesignerServiceInfo, which then either opens
 * SetCostPriceFragment or is posted to the shared SettingCenterViewModel. Otherwise only the scope
 * code goes to the view model's hint.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.entity.DesignerServiceInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseTeamConstructionBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.utils.gone
import com.utils.visible

class ChooseTeamConstructionFragment : BaseFragment<FragmentChooseTeamConstructionBinding>() {
    /**
     * Scoped to the host activity, so values posted here reach any other screen that observes the
     * same SettingCenterViewModel.
     */
    private val settingViewModel : SettingCenterViewModel by activityViewModels<SettingCenterViewModel>()

    companion object {

        // Packs the setup flag and the optional existing info into arguments. onViewCreated reads
        // them back, so an instance built any other way gets neither.
        fun newInstance(init : Boolean, designerInfo : DesignerServiceInfo?): ChooseTeamConstructionFragment {
            val args = Bundle()
            args.putBoolean(ARGS_INIT, init)
            args.putParcelable(PARAM_DESIGNER_INFO, designerInfo)
            val fragment = ChooseTeamConstructionFragment()
            fragment.arguments = args
            return fragment
        }

        // Held in the companion object, so this and designerServiceInfo are shared by every
        // instance of the fragment, and each onViewCreated overwrites both from its own arguments.
        // The value is null when there are no arguments, and every check uses == true, so null
        // acts like false.
        private var isInit: Boolean? = false

        private var designerServiceInfo : DesignerServiceInfo? = null
        // These codes are what org_scope and construction hold. They match the literal strings
        // used by the row listeners and confirmSubmit.
        const val SERVICE_PURE_DESIGNER = "1"         //纯设计
        const val SERVICE_DESIGNER_CONSTRUCT = "2"    //承接施工
        const val ALL_SERVICE_SCOPE = "3"             //全范围
        const val PARAM_DESIGNER_INFO = "designer_info"

        const val ARGS_INIT = "isInit"
    }

    /**
     * Selected scope code. It stays uninitialised until a stored scope matches or the user taps a
     * row, and confirmSubmit checks for that before reading it.
     */
    private lateinit var construction: String

    /**
     * Unchecks all three rows so that a tap leaves exactly one marked.
     */
    private fun cleanChoose() {
        viewBinding.ivSelect1.setImageResource(R.mipmap.ic_check_n)
        viewBinding.ivSelect2.setImageResource(R.mipmap.ic_check_n)
        viewBinding.ivSelect3.setImageResource(R.mipmap.ic_check_n)
    }

    private fun initView() {
        if (isInit == true) {
            viewBinding.tvNext.visible()
            viewBinding.tvConfirm.gone()
        } else {
            viewBinding.tvNext.gone()
            viewBinding.tvConfirm.visible()
        }
        // An org_scope of null or any other value preselects nothing and leaves construction
        // uninitialised.
        when (designerServiceInfo?.org_scope) {
            SERVICE_PURE_DESIGNER -> { construction = SERVICE_PURE_DESIGNER; viewBinding.ivSelect1.setImageResource(R.mipmap.ic_check_s) }
            SERVICE_DESIGNER_CONSTRUCT -> { construction = SERVICE_DESIGNER_CONSTRUCT; viewBinding.ivSelect2.setImageResource(R.mipmap.ic_check_s) }
            ALL_SERVICE_SCOPE -> { construction = ALL_SERVICE_SCOPE; viewBinding.ivSelect3.setImageResource(R.mipmap.ic_check_s) }
        }
    }

    private fun setEvent() {
        viewBinding.run {
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            tvConfirm.setOnClickListener {
                confirmSubmit()
            }
            tvNext.setOnClickListener {
                confirmSubmit()
            }
            rlSelect1.setOnClickListener {
                cleanChoose()
                construction = "1"
                ivSelect1.setImageResource(R.mipmap.ic_check_s)
                // In setup mode scope 1 ends the flow, so Confirm replaces Next. Scopes 2 and 3
                // lead on to a price screen and show Next.
                if (isInit == true) {
                    tvNext.gone()
                    tvConfirm.visible()
                }
            }
            rlSelect2.setOnClickListener {
                cleanChoose()
                construction = "2"
                ivSelect2.setImageResource(R.mipmap.ic_check_s)
                if (isInit == true) {
                    tvNext.visible()
                    tvConfirm.gone()
                }
            }
            rlSelect3.setOnClickListener {
                cleanChoose()
                construction = "3"
                ivSelect3.setImageResource(R.mipmap.ic_check_s)
                if (isInit == true) {
                    tvNext.visible()
                    tvConfirm.gone()
                }
            }
        }
    }

    private fun confirmSubmit() {
        // A button tap before any scope is chosen does nothing.
        if (!::construction.isInitialized) return
        if (isInit == true) {
            // On first setup there may be no info yet, so one is created to hold the scope.
            if (designerServiceInfo == null) {
                designerServiceInfo = DesignerServiceInfo()
            }
            designerServiceInfo?.org_scope = construction
            when (construction) {
                "2", "3" -> {
                    // Slides SetCostPriceFragment over this one in fl_content and adds it to the
                    // back stack, so Back returns here. The info, now carrying the scope, is
                    // passed on to it.
                    requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                                    R.anim.slide_in_right, R.anim.slide_out_right)
                            .add(R.id.fl_content, SetCostPriceFragment.newInstance(true, designerServiceInfo),
                                    SetCostPriceFragment::class.java.simpleName)
                            .addToBackStack(null).commit()
                }
                else -> settingViewModel.designerServiceInfo.postValue(designerServiceInfo)
            }
        } else {
            // Outside setup mode only the code, for example "2", is posted. postValue delivers it
            // on the main thread later.
            settingViewModel.hint.postValue(construction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments must be read before initView and setEvent run, since both depend on them.
        designerServiceInfo = arguments?.getParcelable(PARAM_DESIGNER_INFO)
        isInit = arguments?.getBoolean(ARGS_INIT, false)
        initView()
        setEvent()
    }
}
