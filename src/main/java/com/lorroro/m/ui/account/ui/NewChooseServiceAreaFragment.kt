/*
 * A fragment where the user picks one main service city and a set of other service cities grouped
 * by province, then submits both. onCreate copies the arguments into the activity-scoped
 * NewChooseServiceAreaViewModel, and onViewCreated sets up the list, loads the data, wires the
 * clicks and observers, and finally finds the main area from a stored code or the device location.
 * The provinceName LiveData holds the main city code, and each cityGroups emission is flattened
 * into codeIdList. Confirming opens a dialog whose callback posts an HZUserInfo to the shared
 * settingViewModel, and when opened from IM the observer forwards it to settingUserInfoViewModel
 * and leaves the screen.
 */
package com.lorroro.m.ui.account.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.HZUserInfo
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.HHZAreaViewModel
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.base.utils.location.typedata.FirstCharterAreaDataType
import com.lorroro.base.utils.location.typedata.SelectedProvinceDataType
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceAreaOrScopeBinding
import com.lorroro.m.location.PermissionRequestManager
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration
import kotlinx.coroutines.launch

class NewChooseServiceAreaFragment : BaseFragment<FragmentChooseServiceAreaOrScopeBinding>() {
    
    companion object {
        private const val PARAM_INIT = "param_init"
        private const val PARAM_MAIN_AREA = "param_main_area"
        private const val PARAM_OTHER_AREA = "param_other_area"
        private const val IS_SHOW_ALL = "is_show_all"
        private const val IS_FROM_IM = "is_from_im"

        /**
         * Packs the values into a Bundle so they survive fragment recreation; null mainArea or
         * otherAreas are stored as they are and replaced with defaults in onCreate.
         */
        @JvmStatic
        fun newInstance(
            init: Boolean,
            isShowAllArea: Boolean,
            isFromIM: Boolean = false,
            mainArea: String?,
            otherAreas: ArrayList<String>?,
        ): NewChooseServiceAreaFragment {
            val args = Bundle()
            args.putBoolean(PARAM_INIT, init)
            args.putBoolean(IS_SHOW_ALL, isShowAllArea)
            args.putBoolean(IS_FROM_IM, isFromIM)
            args.putString(PARAM_MAIN_AREA, mainArea)
            args.putStringArrayList(PARAM_OTHER_AREA, otherAreas)
            return NewChooseServiceAreaFragment().also { it.arguments = args }
        }
    }

    /**
     * Scoped to this fragment, while settingViewModel and chooseServiceAreaViewModel come from the
     * activity's provider, so every fragment of that activity that asks for them gets the same
     * instance.
     */
    private val settingUserInfoViewModel: SettingUserInfoViewModel by viewModels()
    /**
     * 城市总信息列表
     */
    private val hhzAreaViewModel by lazy { ViewModelProvider(this)[HHZAreaViewModel::class.java] }
    
    private val areaAdapter by lazy { NewChooseServiceAreaAdapter() }

    private val settingViewModel: SettingCenterViewModel by lazy { ViewModelProvider(
        requireActivity())[SettingCenterViewModel::class.java] }

    private val chooseServiceAreaViewModel by lazy { ViewModelProvider(requireActivity())[NewChooseServiceAreaViewModel::class.java] }
    /**
     * 是否显示全部地区
     */
    var isShowAllArea = false
    /**
     * 是否从IM页面过来
     */
    var isFormIM = false

    private var mDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false; Bundle.getString with a default also returns ""
        // when the stored value is null.
        val isOpen = arguments?.getBoolean(PARAM_INIT) ?: false
        isShowAllArea = arguments?.getBoolean(IS_SHOW_ALL) ?: false
        isFormIM = arguments?.getBoolean(IS_FROM_IM) ?: false
        val mainArea = arguments?.getString(PARAM_MAIN_AREA, "")
        val otherAreas = arguments?.getStringArrayList(PARAM_OTHER_AREA) ?: arrayListOf()
        // Must run before onViewCreated, because initView, initData and requestPermissions read
        // normalChoose, otherAreas and provinceCode from this view model.
        chooseServiceAreaViewModel.setChooseArgs(isOpen, mainArea, otherAreas)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView disables the buttons first, and requestPermissions runs last so it can
        // re-enable them or start location lookup after the observers are bound.
        initView()
        initData()
        setEvent()
        bindViewModel()
        requestPermissions()
    }
    /**
     * 其他次要服务地区候选池
     */
    private val otherAreaList = arrayListOf<DefaultAreaDataType>()
    private fun bindViewModel() {
        // Each emission rebuilds codeIdList from every group's codes in map order, keeping a code
        // that appears under two provinces twice.
        chooseServiceAreaViewModel.cityGroups.observe(viewLifecycleOwner) { map ->
            areaAdapter.setChooseData(map)
            codeIdList.clear()
            map.values.forEach {
                codeIdList.addAll(it)
            }
        }
        // The value is a city code; it is resolved to province and city names for display, and the
        // buttons are enabled once names arrive.
        chooseServiceAreaViewModel.provinceName.observe(viewLifecycleOwner) { cityCode ->
            hhzAreaViewModel.loadProvinceCityByCode(cityCode, false) { provinceName, cityName ->
                areaAdapter.setMainArea(provinceName, cityName)
                resetConfirmButtonState(true)
            }
        }
        settingViewModel.userInfo.observe(viewLifecycleOwner) {
            // Only the IM entry reacts to an upload here; in other cases the posted user info is
            // handled elsewhere.
            if (isFormIM) {
                settingUserInfoViewModel.setServiceArea(it)
                requireActivity().onBackPressed()
            }
        }
        settingUserInfoViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // The progress dialog is created once, indeterminate and not cancelable, then
                // reused for later loading states.
                if (mDialog == null) {
                    mDialog = ProgressDialog.show(requireContext(), "提示", "正在更新，请稍等...", true, false)
                } else {
                    mDialog?.show()
                }
            } else {
                // Hides the dialog only while it is showing.
                if (mDialog == null || mDialog?.isShowing == true) {
                    mDialog?.cancel()
                }
            }
        }
    }

    private fun clickConfirm() {
        val mainArea = chooseServiceAreaViewModel.provinceName.value ?: ""
        // A main area is required before confirmation; without one the user is told to fill it in
        // and nothing is shown.
        if (mainArea.isEmpty()) {
            ToastUtil.showToastText(activity, "请填写主要服务地区")
            return
        }
        val name = areaAdapter.getMainAreaText()
        // The upload is deferred to the dialog's confirm callback.
        val dialogFragment = MainAreaChooseAgainConfirmDialogFragment.newInstance(name) { toUploadArea() }
        dialogFragment.show(childFragmentManager, MainAreaChooseAgainConfirmDialogFragment::class.java.simpleName)
        // Fills otherAreaList from every code in codeIdList for the dialog's description. This
        // runs asynchronously while the confirm dialog is already shown.
        HHZAreaKit.getArea(DefaultAreaDataType::class.java, ids = codeIdList) {
            otherAreaList.clear()
            otherAreaList.addAll(it)
            // With select-all active in show-all mode the text is the country label; otherwise the
            // names are joined with ", ", e.g. names A and B give "A, B".
            val otherDesc = if (areaAdapter.isAllSelected && isShowAllArea) "全国" else otherAreaList.map { it.name }.joinToString()
            HHZEventBus.observeKeyClassWith("new_select_other_area_name_key", String::class.java, true).post(otherDesc)
        }
    }

    /**
     * Flat copy of all codes in cityGroups; toUploadArea sends a copy of it as the other areas.
     */
    private val codeIdList = mutableListOf<String>()

    /**
     * 初始化数据
     */
    private fun initData(){
        // Empties the current map in place so earlier selections do not carry over into this load.
        chooseServiceAreaViewModel.cityGroups.value?.clear()
        val otherAreas = chooseServiceAreaViewModel.otherAreas
        // Saved other areas are regrouped only outside show-all mode; the result is copied into
        // mutable maps and lists so later in-place edits work.
        if (!otherAreas.isNullOrEmpty() && !isShowAllArea) {
            hhzAreaViewModel.loadAreaGroups(otherAreas) {
                val groups = chooseServiceAreaViewModel.cityGroups.value
                groups?.clear()
                chooseServiceAreaViewModel.cityGroups.value = it.mapValues { entry -> entry.value.toMutableList() }.toMutableMap()
            }
        }
        // In show-all mode every named province gets all its non-empty city codes, overwriting any
        // existing group with the same province name.
        hhzAreaViewModel.loadAreaList(SelectedProvinceDataType::class.java, type = FirstCharterAreaDataType.FirstCharterType.PROVINCE) {
            notifyData(it)
            if (isShowAllArea) {
                val map = chooseServiceAreaViewModel.cityGroups.value ?: mutableMapOf()
                it.forEach { data ->
                    val cityCodes = data.province.cities.filter { !it.code.isNullOrEmpty() }
                        .map { it.code!! }
                    data.province.name?.let { provinceName -> map[provinceName] = cityCodes.toMutableList() }
                }
                chooseServiceAreaViewModel.cityGroups.value = map
            }
        }
        if (!chooseServiceAreaViewModel.provinceCode.isNullOrEmpty()) {
            // A comma-separated code keeps its second part: "p,c" gives "c" and "p," gives ""; a
            // code without a comma is used whole.
            val provinceCode = if (chooseServiceAreaViewModel.provinceCode?.contains(',') == true) chooseServiceAreaViewModel.provinceCode?.split(',')?.get(1).toString() else chooseServiceAreaViewModel.provinceCode
            chooseServiceAreaViewModel.provinceName.value = provinceCode
        }

    }

    private fun initView() {
        val binding = viewBinding
        // In this mode the confirm and back controls are replaced by the next button.
        if (chooseServiceAreaViewModel.normalChoose) {
            binding.tvConfirm.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.tvNext.visibility = View.VISIBLE
        }
        binding.tvTips.visibility = View.VISIBLE
        binding.rvServiceArea.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        // The select-all row appears only in show-all mode; the decoration draws sticky headers
        // supplied by the adapter.
        areaAdapter.isSelectAllVisible = isShowAllArea
        binding.rvServiceArea.adapter = areaAdapter
        binding.rvServiceArea.addItemDecoration(StickyRecyclerHeadersDecoration(areaAdapter))
        // Stays disabled until a main area code is known.
        resetConfirmButtonState(false)
    }

    private fun notifyData(result: List<SelectedProvinceDataType>) {
        areaAdapter.setCityList(result)
        areaAdapter.notifyDataSetChanged()
    }

    private fun requestPermissions() {
        val provinceCode = chooseServiceAreaViewModel.provinceCode
        // A stored code means location is not needed, so confirmation is allowed right away.
        if (!provinceCode.isNullOrEmpty()) {
            resetConfirmButtonState(true)
            return
        }
        val permissionRequestManager = PermissionRequestManager(this)
        permissionRequestManager.requestLocationPermissionsAndGetLocationInfo({
            // For provinces listed in SPECIAL_CITIES the province name is also used as the city
            // name before the code lookup.
            if (HHZAreaKit.SPECIAL_CITIES.contains(it.province)) {
                it.city = it.province
            }
            // Setting the code triggers the provinceName observer, which shows the names and
            // enables confirmation.
            HHZAreaKit.getCodeByName(it.province, it.city) { cityCode ->
                chooseServiceAreaViewModel.provinceName.value = cityCode
            }
        }, {
            ToastUtil.showToastText(getActivity(), "如需定位功能，请在设置中开启权限")
        })
    }

    private fun resetConfirmButtonState(isEnable: Boolean) {
        // Runs in lifecycleScope, whose main dispatcher does the view update and which cancels it
        // once the fragment is destroyed.
        lifecycleScope.launch {
            viewBinding.tvNext.isEnabled = isEnable
            viewBinding.tvConfirm.isEnabled = isEnable
        }
    }

    private fun setEvent() {
        val binding = viewBinding
        binding.ivBack.setOnClickListener {
            getActivity()?.onBackPressed()
        }
        binding.tvNext.setOnClickListener { clickConfirm() }
        binding.tvConfirm.setOnClickListener { clickConfirm() }
        setAdapterClicker()
    }

    private fun setAdapterClicker() {
        // Stores the tapped province in the shared view model, then overlays the other-city
        // fragment on fl_root with a back-stack entry so Back removes it.
        areaAdapter.setOnItemClickListener { _, areaData ->
            chooseServiceAreaViewModel.areaData.value = areaData.province
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                .add(R.id.fl_root, NewChooseServiceOtherCityFragment.newInstance(), NewChooseServiceOtherCityFragment::class.java.simpleName)
                .addToBackStack(null).commit()
        }
        // Checked rebuilds the groups from every province passed in; unchecked empties them. The
        // map is reassigned even when it is the same instance, so observers still fire.
        areaAdapter.setOnChooseAllClickListener { isChecked, selectedProvinceList ->
            val groups = chooseServiceAreaViewModel.cityGroups.value ?: mutableMapOf()
            if (isChecked) {
                groups.clear()
                selectedProvinceList.forEach { data ->
                    val cityCodes = data.province.cities.filter { !it.code.isNullOrEmpty() }.map { it.code!! }
                    data.province.name?.let { provinceName -> groups[provinceName] = cityCodes.toMutableList() }
                }
            } else {
                groups.clear()
            }
            chooseServiceAreaViewModel.cityGroups.value = groups
        }
        areaAdapter.setOnChooseMainAreaClickListener {
            // The picker opens on the current main code; a pick updates the displayed names and
            // stores the chosen city code.
            val dialogFragment = SimpleAreaChooseFragment.newInstance(false, normalChooseCityCode = chooseServiceAreaViewModel.provinceName.value) { province, city ->
                areaAdapter.setMainArea(province.name, city.name)
                chooseServiceAreaViewModel.provinceName.value = city.code
            }
            dialogFragment.show(childFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
    }

    private fun toUploadArea() {
        // Only the two area fields are filled, and the other areas are copied so later changes to
        // codeIdList do not affect the upload.
        val userInfo = HZUserInfo()
        val main = chooseServiceAreaViewModel.provinceName.value
        val others = ArrayList(codeIdList)
        userInfo.new_main_area = main
        // The whole-country selection is sent as the single code "0". Otherwise the selected city
        // codes are sent.
        userInfo.new_other_area = if (areaAdapter.isAllSelected && isShowAllArea) arrayListOf("0") else others
        // postValue delivers on the main thread to the activity-scoped observers, including the IM
        // branch in bindViewModel.
        settingViewModel.userInfo.postValue(userInfo)
    }

}
