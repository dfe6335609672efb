/*
 * Lets the user pick a main service area and optional provinces. Arguments from newInstance seed
 * ChooseServiceAreaViewModel in onCreate, before any view exists. onViewCreated builds the list
 * adapter over the view model's nationwide and province data, wires the buttons, observes three
 * LiveData streams, then starts a location request. Province taps open a child fragment and the
 * area tap opens a dialog, both working from state kept on the view model. Confirming needs an
 * area code and hands saving to the view model together with the activity-scoped
 * SettingCenterViewModel.
 */
package com.lorroro.m.ui.account.ui

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.AreaInfo
import com.entity.JsonAreaEntity
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceAreaOrScopeBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.account.viewmodel.ChooseServiceAreaViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo

class ChooseServiceAreaFragment : BaseFragment<FragmentChooseServiceAreaOrScopeBinding>() {

    /**
     * Scoped to this fragment, so its state lasts as long as this fragment and is separate from
     * activity-level view models.
     */
    val viewModel: ChooseServiceAreaViewModel by lazy {
        ViewModelProvider(this)[ChooseServiceAreaViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments; its
     * locationInfo feeds this screen and it is passed in when saving.
     */
    private val settingViewModel: SettingCenterViewModel by lazy {
        ViewModelProvider(requireActivity())[SettingCenterViewModel::class.java]
    }

    /**
     * Created in initView; the nullable type means every use is a safe call that does nothing
     * before then.
     */
    var areaAdapterChoose: ChooseServiceAreaAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false and an empty list; locationName stays null only
        // when there are no arguments at all.
        viewModel.initialized = arguments?.getBoolean(PARAM_INIT, false) ?: false
        viewModel.locationName = arguments?.getString(PARAM_MAIN_AREA, "")
        viewModel.selectedAreas = arguments?.getParcelableArrayList(PARAM_OTHER_AREA) ?: arrayListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)

        // Called before initView, so whatever it changes in the view model is in place when the
        // adapter is built.
        viewModel.markSelected()

        initView()
        setEvent()
        bindViewModel()

        // Runs last so the locationLiveData observer is already registered when a location request
        // starts.
        loadLoacation()
    }

    private fun bindViewModel() {
        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            // Every emission, success or failure, detaches the listener, so each request yields at
            // most one handled result.
            LocationCenter.getInstance().removeUpdateListener(viewModel.locationListener)
            // A null value means locating failed: only position 0 is refreshed and both buttons
            // take the hint colour.
            if (it == null) {
                areaAdapterChoose?.setGpsFailed(true)
                areaAdapterChoose?.notifyItemChanged(0)

                viewBinding.tvConfirm.setTextColor(requireContext().resources.getColor(R.color.hint_color))
                viewBinding.tvNext.setTextColor(requireContext().resources.getColor(R.color.hint_color))
            } else {
                // A valid location may change several rows, so the whole list is redrawn and the
                // buttons take the normal colour.
                areaAdapterChoose?.setCurrentLocation(it)
                areaAdapterChoose?.notifyDataSetChanged()

                viewBinding.tvConfirm.setTextColor(requireContext().resources.getColor(R.color.comm_color))
                viewBinding.tvNext.setTextColor(requireContext().resources.getColor(R.color.comm_color))
            }
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            areaAdapterChoose?.notifyDataSetChanged()
        }
        // Forwards the activity-wide location info into this fragment's view model.
        settingViewModel.locationInfo.observe(viewLifecycleOwner) {
            viewModel.updateLocationInfo(it)
        }
    }

    private fun clickConfirm() {
        // TextUtils.isEmpty treats null as empty, so a missing locationInfo or area code both stop
        // saving with a toast.
        if (TextUtils.isEmpty(viewModel.locationInfo?.areaCode)) {
            ToastUtil.showToastText(activity, "请填写主要服务地区")
            return
        }

        // A missing adapter counts as not choosing all.
        viewModel.saveToSettings(areaAdapterChoose?.isChooseAll() ?: false, settingViewModel)
    }

    private fun initView() {

        // In the initialized flow back and confirm are hidden and only Next shows; both buttons
        // call clickConfirm.
        if (viewModel.initialized) {
            viewBinding.tvConfirm.visibility = View.GONE
            viewBinding.ivBack.visibility = View.GONE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.tvTips.visibility = View.VISIBLE
        viewBinding.rvServiceArea.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        areaAdapterChoose = ChooseServiceAreaAdapter(
                activity,
                viewModel.nationwide,
                viewModel.provinces,
                onProvinceClickListener,
                onServiceAreaClickListener)
        viewBinding.rvServiceArea.adapter = areaAdapterChoose
        viewBinding.rvServiceArea.addItemDecoration(StickyRecyclerHeadersDecoration(areaAdapterChoose))
    }

    /**
     * Each province row must carry its AreasInfo under R.id.tag_item, or the cast fails.
     */
    var onProvinceClickListener: View.OnClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as JsonAreaEntity.AreasInfo
        // ChooseServiceOtherCityFragment.newInstance() takes no arguments, so the tapped province and
        // its index are stored on the view model before the transaction is committed.
        viewModel.selectedProvince = info
        // indexOf compares by equality and gives -1 when the entry is not in provinces.
        viewModel.selectedIndex = viewModel.provinces.indexOf(info)
        // The child is added over fl_root and put on the back stack, so Back pops it and returns
        // to this list.
        childFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                .add(R.id.fl_root, ChooseServiceOtherCityFragment.newInstance(), ChooseServiceOtherCityFragment::class.java.simpleName)
                .addToBackStack(null)
                .commit()
    }

    var onServiceAreaClickListener: View.OnClickListener = View.OnClickListener {
        // Passes the current area code, which may be null, and the province list to the dialog.
        val f = ChooseLocationFragment.getInstance(viewModel.locationInfo?.areaCode, viewModel.provinces)
        f.show(childFragmentManager, ChooseLocationFragment::class.java.simpleName)
    }

    private fun loadLoacation() {
        // Asks for location only while no location info is known.
        if (viewModel.locationInfo == null) {
            // The 10 ms delay moves the permission request to a later pass of the current looper
            // instead of running it inside onViewCreated.
            Handler().postDelayed({
                val permissionBean = PermissionAlertInfo(
                        "权限使用说明",
                        "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。")
                EasyPermission.build().mAlertInfo(permissionBean)
                        .mPerms(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .mResult(object : EasyPermissionResult() {
                            override fun onPermissionsAccess(requestCode: Int) {
                                super.onPermissionsAccess(requestCode)
                                // Granting attaches the view model's listener; the
                                // locationLiveData observer removes it again.
                                LocationCenter.getInstance().addUpdateListener(viewModel.locationListener)
                            }

                            override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                                super.onPermissionsDismiss(requestCode, permissions)
                                // Refusal only shows a toast; no listener is attached.
                                ToastUtil.showToastText(activity, "如需定位功能，请在设置中开启权限")
                            }
                        })
                        .requestPermission()
            }, 10)
        }

    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        viewBinding.tvNext.setOnClickListener { clickConfirm() }
        viewBinding.tvConfirm.setOnClickListener { clickConfirm() }
    }

    companion object {
        private const val PARAM_INIT = "param_init"
        private const val PARAM_MAIN_AREA = "param_main_area"
        private const val PARAM_OTHER_AREA = "param_other_area"

        @JvmStatic
        fun newInstance(isInitialized: Boolean, areaName: String?, selectedAreas: ArrayList<AreaInfo>?): ChooseServiceAreaFragment {
            return ChooseServiceAreaFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_INIT, isInitialized)
                    putString(PARAM_MAIN_AREA, areaName)
                    putParcelableArrayList(PARAM_OTHER_AREA, selectedAreas)
                }
            }
        }
    }
}
