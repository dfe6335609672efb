/*
 * Hosts the service-scope picker for one of three option sets and returns the chosen set to a
 * shared settings model, with or without a submit call. onCreate reads type and init from the
 * arguments. onViewCreated then observes the submit result, takes the list for that type from the
 * activity-scoped onboarding model and hands it to ChooseCompanyServiceScopeAdapter. The adapter
 * toggles flags on those same objects and calls back through checkConfirmStateListener, which
 * re-checks whether confirm is enabled.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.entity.ServiceInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCompanyChooseServiceAreaOrScopeBinding
import com.lorroro.m.ui.account.viewmodel.LoginCompanyOnboadingViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class ChooseCompanyServiceScopeFragment: BaseFragment<FragmentCompanyChooseServiceAreaOrScopeBinding>() {

    companion object {
        /**
         * This packs type and init into the arguments. onCreate reads them back with the same
         * keys, so keys and types must change together.
         */
        fun createInstance(type: Int, isInit: Boolean): ChooseCompanyServiceScopeFragment {
            val fragment = ChooseCompanyServiceScopeFragment()
            val args = Bundle()
            args.putInt(ARGS_INIT_TYPE, type)
            args.putBoolean("isInit", isInit)
            fragment.arguments = args
            return fragment
        }
        const val ARGS_INIT_TYPE = "initType"
        private const val ARGS_SERVICE_SCOPE = "serviceScope"
    }

    //initType 1：装修方式 2：装修房屋范围 3：服务标签
    private val viewModel: LoginCompanyOnboadingViewModel by lazy {
        // Activity-scoped, so companyService is shared with other fragments of the same activity.
        // activity!! throws if the fragment is detached when this is first read.
        ViewModelProvider(activity!!).get(LoginCompanyOnboadingViewModel::class.java)
    }
    private val viewModelFragment: LoginCompanyOnboadingViewModel by lazy {
        // A fragment-scoped instance of the same class, used only for the submit call and its
        // result, separate from the activity-scoped one.
        ViewModelProvider(this).get(LoginCompanyOnboadingViewModel::class.java)
    }
    private val settingViewModel: SettingCenterViewModel by lazy {
        // Activity-scoped, so values posted here reach any screen of that activity that observes
        // them.
        ViewModelProvider(activity!!).get(SettingCenterViewModel::class.java)
    }
    private var type: Int = 0
    private var init: Boolean = false
    /**
     * Empty until initView replaces it with the list for the type; a type other than 1, 2 or 3
     * keeps it empty.
     */
    private var list: List<ServiceInfo> = ArrayList()

    private var adapter: ChooseCompanyServiceScopeAdapter? = null

    private val checkConfirmStateListener: ChooseServiceScopeFragment.CheckConfirmStateListener = object: ChooseServiceScopeFragment.CheckConfirmStateListener {
        override fun onConfirmStateChanged() {
            changeConfirmBtn()
        }
    }

    private fun changeConfirmBtn() {
        // For types 1 and 2, confirm needs at least one selected item: flags [false, true, false]
        // enable it and all false disables it. Type 3 always enables it, so zero tags can be
        // confirmed.
        if (type != 3) {
            var isSelected = false
            for (value in list) {
                isSelected = isSelected || value.selected
            }
            viewBinding.tvConfirm.isEnabled = isSelected
        }else {
            viewBinding.tvConfirm.isEnabled = true
        }
    }

    private fun initView() {
        when (type) {
            1 -> {
                // This takes the model's own list, so selections made in the adapter change
                // companyService directly.
                list = viewModel.companyService.deco_mode
            }
            2 -> {
                list = viewModel.companyService.deco_house_scope
            }
            3 -> {
                list = viewModel.companyService.service_tag
            }
        }
        with(viewBinding) {
            val manager = WrapContentLinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rvServeciArea.layoutManager = manager
            adapter = ChooseCompanyServiceScopeAdapter(context, type, list, checkConfirmStateListener)
            rvServeciArea.adapter = adapter
            // Confirm starts disabled. onViewCreated calls changeConfirmBtn right after this,
            // which enables it for type 3 or for lists that already contain a selected item.
            tvConfirm.isEnabled = false

            ivBack.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                activity?.onBackPressed()
            }
            tvConfirm.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // In init mode the list is only posted back to the settings model and the screen
                // closes at once; nothing is submitted.
                if (init) {
                    when (type) {
                        1 -> {
                            // postValue delivers the value on the main thread later, so observers
                            // see it after this click handler returns.
                            settingViewModel.selectedServices.postValue(list)
                        }
                        2 -> {
                            settingViewModel.serviceOptions.postValue(list)
                        }
                        3 -> {
                            settingViewModel.serviceList.postValue(list)
                        }
                    }
                    activity?.onBackPressed()
                }else {
                    // Otherwise the list is posted and also submitted. Leaving the screen waits
                    // for companyServiceFragmentResult, which bindViewModel observes.
                    when (type) {
                        1 -> {
                            settingViewModel.selectedServices.postValue(list)
                            // The id string goes in the argument slot that matches the type. The
                            // other string slots stay empty and the int argument is 0.
                            viewModelFragment.submitCompanyServiceFragment(getEnableList(list), "","", "", "", "", 0, type)
                        }
                        2 -> {
                            settingViewModel.serviceOptions.postValue(list)
                            viewModelFragment.submitCompanyServiceFragment("", getEnableList(list), "", "", "", "", 0, type)
                        }
                        3 -> {
                            settingViewModel.serviceList.postValue(list)
                            viewModelFragment.submitCompanyServiceFragment("", "", getEnableList(list), "", "", "", 0, type)
                        }
                    }
                }
            }
        }
    }
    /**
     * Collects the ids of selected items in list order and formats them with ArrayList.toString.
     * For example, selected ids 4 and 9 give "[4, 9]", and no selection gives "[]".
     */
    fun getEnableList(list: List<ServiceInfo>): String{
        val ids = java.util.ArrayList<Int>()
        Stream.of(list).filter { service: ServiceInfo ->
            service.selected
        }.forEach { service: ServiceInfo ->
            ids.add(service.id)
        }
        return ids.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, type stays 0 and init stays false, so initView picks no list.
        arguments?.let {
            type = it.getInt(ARGS_INIT_TYPE)
            init = it.getBoolean("isInit")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
        // This must run after initView, which resets confirm to disabled; here the state is set
        // again from the current selections.
        changeConfirmBtn()
    }

    private fun bindViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. Any
        // emitted result closes the screen.
        viewModelFragment.companyServiceFragmentResult.observe(viewLifecycleOwner, Observer {
            activity?.onBackPressed()
        })
    }
}
