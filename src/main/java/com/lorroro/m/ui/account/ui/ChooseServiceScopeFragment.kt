/*
 * Lets the user tick one or more service scopes in a list and then either passes the ticked ids on
 * to a next registration step or hands them to the activity-scoped setting view model. The
 * arguments read in onCreate pick which data request runs and which confirm-button style and flow
 * apply. The view model's scope list feeds the adapter, and every data emission or check change
 * re-evaluates whether the confirm button is enabled.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.entity.DesignerServiceInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.core.type.DesignerType
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceAreaOrScopeBinding
import com.lorroro.m.ui.account.viewmodel.ChooseServiceScopeViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class ChooseServiceScopeFragment : BaseFragment<FragmentChooseServiceAreaOrScopeBinding>() {
    private val viewModel by viewModels<ChooseServiceScopeViewModel>()
    private val settingViewModel by activityViewModels<SettingCenterViewModel>()
    private var adapter: ChooseServiceScopeAdapter? = null
    /**
     * Passed to the adapter so a check toggled in a row can re-evaluate the confirm button without
     * a new LiveData emission.
     */
    private val checkConfirmStateListener = object : CheckConfirmStateListener {
        override fun onConfirmStateChanged() {
            changeConfirmBtn()
        }
    }

    private fun bindViewModel() {
        // The adapter may still be null here because initView runs after initData; the safe call
        // skips the refresh in that case.
        viewModel.scopeLiveData.observe(viewLifecycleOwner) {
            changeConfirmBtn()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun changeConfirmBtn() {
        // Enabled only when at least one scope is checked, so an empty list leaves the button
        // disabled.
        viewBinding.tvConfirm.isEnabled = viewModel.serviceScopes.any { it.isChecked }
    }

    private fun initData() {
        // Types 1 and 2 use requestScopeData; every other value, including 3 and the default 0,
        // uses fetchServiceScope.
        when (viewModel.scopeType) {
            ARGS_SERVICE_TYPE_HOUSING_TYPES, ARGS_SERVICE_TYPE_DECORATE_SCOPE -> {
                viewModel.requestScopeData()
            }
            else -> {
                viewModel.fetchServiceScope()
            }
        }
    }

    private fun initView() {
        viewBinding.rvServiceArea.layoutManager = WrapContentLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = ChooseServiceScopeAdapter(
            context,
            viewModel.serviceScopes,
            checkConfirmStateListener,
            viewModel.scopeType
        )
        viewBinding.rvServiceArea.adapter = adapter
        viewBinding.rvServiceArea.setPadding(DisplayUtils.dipToPxSystem(20F), 0, DisplayUtils.dipToPxSystem(20F), 0)
        // The "!= true" test treats missing arguments or a missing key like false, so only an
        // explicit true selects the "next step" styling.
        if (arguments?.getBoolean(ARGS_INIT) != true) {
            viewBinding.tvConfirm.text = "确定"
            (viewBinding.tvConfirm.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                DisplayUtils.dipToPxSystem(12F)
        } else {
            viewBinding.tvConfirm.text = "下一步"
            viewBinding.tvConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.selector_designer_choose_service)
        }
        // Starts disabled until the observer or the adapter listener finds a checked scope.
        viewBinding.tvConfirm.isEnabled = false
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        viewBinding.tvConfirm.setOnClickListener {
            if (arguments?.getBoolean(ARGS_INIT) == true) {
                val scopes = viewModel.serviceScopes
                // With scopes 4 and 7 checked, serviceList becomes [4, 7] and service_scope is
                // stored as the string "[4, 7]".
                val checkedScopes = Stream.of(scopes).filter { it.isChecked }.toList()
                val serviceList = ArrayList<Int>()
                checkedScopes.forEach { serviceList.add(it.id) }
                // designerServiceInfo lives in the companion object, so this fills in the value
                // last loaded by any instance's onCreate.
                if (designerServiceInfo == null) designerServiceInfo = DesignerServiceInfo()
                designerServiceInfo?.service_scope = serviceList.toString()
                val type = currentUserInfo().designer_type
                // Designer types outside these four only store the scopes and navigate nowhere.
                if (type == DesignerType.NDIVIDUAL.value || type == DesignerType.DESIGN_ORGANIZATION_DESIGNER.value) {
                    val ft = requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_right,
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_right)

                    val chooseConstructionFragment = ChooseConstructionFragment.newInstance(true, designerServiceInfo)
                    // add rather than replace keeps this fragment under the new one, and
                    // addToBackStack lets back return to it.
                    ft.add(R.id.fl_content, chooseConstructionFragment, ChooseConstructionFragment::class.java.simpleName)
                            .addToBackStack(null).commit()
                } else if (type == DesignerType.DESIGN_ORGANIZATION.value || type == DesignerType.DESIGN_ORGANIZATION_SUB.value) {
                    val ft = requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_right,
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_right)

                    val chooseTeamConstructionFragment = ChooseTeamConstructionFragment.newInstance(true, designerServiceInfo)
                    ft.add(R.id.fl_content, chooseTeamConstructionFragment, ChooseTeamConstructionFragment::class.java.simpleName)
                            .addToBackStack(null).commit()
                }
            } else {
                // Outside the init flow, the checked scopes go to the activity-scoped view model
                // instead of a next screen.
                viewModel.dispatchCheckedScopes(settingViewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARGS_SERVICE_SCOPE and ARGS_SERVICE_TYPE are never put by newInstance, so a fragment
        // built there gets keywords "" and scopeType 0, which routes initData to
        // fetchServiceScope.
        viewModel.keywords = arguments?.getString(ARGS_SERVICE_SCOPE) ?: ""
        viewModel.scopeType = arguments?.getInt(ARGS_SERVICE_TYPE) ?: 0
        designerServiceInfo = arguments?.getParcelable(PARAM_DESIGNER_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before initData starts a request so that no emission is missed.
        bindViewModel()
        initData()
        initView()
        setEvent()
    }

    /**
     * Callback the adapter uses to report that a row's checked state changed.
     */
    interface CheckConfirmStateListener {
        fun onConfirmStateChanged()
    }

    companion object {

        const val ARGS_INIT = "isInit"

        const val ARGS_SERVICE_TYPE = "args_service_type"
        const val ARGS_SERVICE_TYPE_HOUSING_TYPES = 1
        const val ARGS_SERVICE_TYPE_DECORATE_SCOPE = 2
        const val ARGS_SERVICE_TYPE_SERVICE_SCOPE = 3
        private const val ARGS_SERVICE_SCOPE = "serviceScope"

        const val PARAM_DESIGNER_INFO = "designer_info"

        /**
         * Shared by every instance rather than held per fragment; each onCreate overwrites it with
         * that fragment's argument, possibly null.
         */
        private var designerServiceInfo: DesignerServiceInfo? = null

        fun newInstance(isInit: Boolean, designerServiceInfo: DesignerServiceInfo?) = ChooseServiceScopeFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARGS_INIT, isInit)
                putParcelable(PARAM_DESIGNER_INFO, designerServiceInfo)
            }
        }
    }
}
