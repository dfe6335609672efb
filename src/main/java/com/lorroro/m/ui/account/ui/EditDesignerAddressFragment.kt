/*
 * Lets a user edit a company address, house number, booking phone and a homepage display switch,
 * then hands the result to an activity-scoped view model. Stored values come from
 * SettingUserInfoViewModel, and later changes arrive through two HHZEventBus keys: one for a phone
 * chosen in VirtualChooseDialogFragment and one for an address picked on a web map page. Tapping
 * the address row requests location permission, waits for a location fix, resolves the city code,
 * and opens that map page. Coordinates, phone and area code live in companion fields, so every
 * instance of this fragment shares them.
 */
package com.lorroro.m.ui.account.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.baidu.location.BDLocation
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentEditDesignerAddressBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualChooseDialogFragment
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress
import com.lorroro.m.ui.decoration.model.entity.DesignerAddressBackEntity
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.CoordinateConverter
import com.utils.hide
import com.utils.show
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission

/**
 * The view binding must exist before initView and observeData run, because both read it right
 * away.
 */
class EditDesignerAddressFragment : BaseFragment<FragmentEditDesignerAddressBinding>() {

    /**
     * Scoped to the activity, so whatever observes companyAddress there receives the saved value
     * after this fragment is gone.
     */
    val settingViewModel: SettingCenterViewModel by activityViewModels()
    val viewModel: SettingUserInfoViewModel by viewModels()

    /**
     * This method only ends the loading spinner it started. If location services are off, no
     * permission is requested and no map opens. If permission is granted, the map opens later from
     * locationUpdateListener.
     */
    private fun checkRxPermissions() {
        if (CoordinateConverter.isLocationEnabled(JApplication.getInstance().application)) {
            EasyPermission.build()
                    .mAlertInfo(com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明", "当您使用APP时，会在搜索设计师、搜索整屋案例、" +
                            "填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"))
                    .mPerms(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .mResult(object : EasyPermissionResult() {
                        // Opening the map waits for the first location update, not the grant
                        // itself.
                        override fun onPermissionsAccess(requestCode: Int) {
                            super.onPermissionsAccess(requestCode)
                            LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                        }

                        // Both buttons end the loading. Declining still opens the map with no
                        // location, while the other button sends the user to this app's system
                        // settings page.
                        override fun onPermissionsDismiss(requestCode: Int, permissionList: List<String>) {
                            super.onPermissionsDismiss(requestCode, permissionList)
                            AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                                    .setTitle("")
                                    .setMessage("位置权限未开启\n" +
                                            "开启后可以精准定位地址哦")
                                    .setCancelable(false)
                                    .setNegativeButton("暂不开启") { dialogInterface, _ ->
                                        viewBinding.loading.loadingComplete()
                                        toMap(null)
                                        dialogInterface.dismiss()
                                    }
                                    .setPositiveButton("去开启") { dialogInterface, _ ->
                                        viewBinding.loading.loadingComplete()
                                        val intent = Intent()
                                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        intent.data = Uri.parse("package:${requireActivity().packageName}")
                                        requireActivity().startActivity(intent)

                                        dialogInterface.dismiss()
                                    }.show()
                        }
                    })
                    .requestPermission()
        } else {
            viewBinding.loading.loadingComplete()
        }
    }

    private fun initView() {
        viewBinding.phoneLayout.setOnClickListener {
            // The argument 3 is passed through unchanged. The chosen phone comes back through the
            // event observed below.
            VirtualChooseDialogFragment.getInstance(3)
                    .showNow(requireActivity().supportFragmentManager, VirtualChooseDialogFragment::class.java.simpleName)
        }

        viewBinding.addressLayout.setOnClickListener {
            viewBinding.loading.showLoadingFullScreen()
            checkRxPermissions()
        }

        // Address and phone are required only when the homepage switch is on. With the switch off,
        // an empty address is still submitted.
        viewBinding.tvConfirm.setOnClickListener {
            val address = viewBinding.address1.text.toString()
            val addressDetail = viewBinding.address2.text.toString()
            val houseNumber = viewBinding.editHouseNumber.text.toString()
            if (viewBinding.isSyncHome.isChecked) {
                if (address.isEmpty() || addressDetail.isEmpty()) {
                    ToastUtil.showToastText(requireActivity(), "请选择公司地址")
                    return@setOnClickListener
                }

                if (reserveCall.isNullOrEmpty()) {
                    ToastUtil.showToastText(requireActivity(), "请选择预约电话")
                    return@setOnClickListener
                }
            }

            // Coordinates and phone come from the companion fields, filled either by the stored
            // data or by the event callbacks. They can still be null here.
            val companyAddress = CompanyAddress()
            companyAddress.address_name = address
            companyAddress.company_address = addressDetail
            companyAddress.company_lat = latitude
            companyAddress.company_lng = longitude
            companyAddress.reserve_call = reserveCall
            companyAddress.house_number = houseNumber
            // Maps the switch to 1 for on and 0 for off. observeData reads the same values back.
            companyAddress.is_show_homepage = if (viewBinding.isSyncHome.isChecked) 1 else 0

            KeyboardUtils.hideSoftInput(requireActivity())
            // Nothing in this fragment ends this spinner after submit, except onStop.
            viewBinding.loading.showLoadingFullScreen()
            settingViewModel.companyAddress.value = companyAddress
        }
        viewBinding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        HHZEventBus
                .observeKeyClass("designer_and_company_choose_contact_phone", String::class.java)
                .observeForever(this) {
                    // Empty strings are ignored, so an empty event keeps the current phone.
                    if (it.isNotEmpty()) {
                        reserveCall = it
                        viewBinding.itemPhoneValue.text = it
                        viewBinding.itemPhoneValue.setTextColor(Color.BLACK)
                    }
                }
    }


    private fun observeData() {
        viewModel.getCompanyAddress()
        // Observed with the activity as lifecycle owner, so updates keep arriving after this
        // fragment's view is destroyed, for as long as the activity lives.
        viewModel.companyAddressLive.observe(requireActivity()) {
            it ?: return@observe
            val binding = viewBinding
            // The address rows are shown only when both parts are non-empty. Otherwise the empty
            // hint stays visible.
            if (!it.address_name.isNullOrEmpty() && !it.company_address.isNullOrEmpty()) {
                binding.address1.show()
                binding.address2.show()
                binding.addressNullHint.hide()

                binding.address1.setText(it.address_name)
                binding.address2.setText(it.company_address)
            }
            if (!it.reserve_call.isNullOrEmpty()) {
                reserveCall = it.reserve_call
                binding.itemPhoneValue.text = it.reserve_call
                binding.itemPhoneValue.setTextColor(Color.BLACK)
            }
            if (!it.house_number.isNullOrEmpty()) {
                binding.editHouseNumber.setText(it.house_number)
            }
            // These three assignments are unconditional, so a stored record with null coordinates
            // clears any earlier map pick.
            latitude = it.company_lat
            longitude = it.company_lng
            mainArea = it.main_area_code
            // -1 leaves the switch unchanged
            if (it.is_show_homepage != -1) {
                // Any value other than 1 or -1 turns the switch off. For example, 0 unchecks it.
                binding.isSyncHome.isChecked = it.is_show_homepage == 1
            }
        }
        HHZEventBus
                .observeKeyClass("DESIGNER_AND_COMPANY_NOTIFY_ADDRESS", DesignerAddressBackEntity::class.java)
                .observeForever(requireActivity()) {
                    val binding = viewBinding
                    binding.address1.show()
                    binding.address2.show()
                    binding.addressNullHint.hide()
                    binding.address1.text = it.name
                    binding.address2.text = it.address

                    latitude = it.location.lat
                    longitude = it.location.lng
                }
    }

    /**
     * Longitude goes before latitude. For a null location, Kotlin's toString on a null receiver
     * turns each coordinate into the text "null".
     */
    private fun toMap(bdLocation: BDLocation?) {
        RouteNavigator.toNormalWeb(
                activity?.javaClass?.simpleName,
                AppConstants.getLocationSelectUrl(
                        bdLocation?.longitude.toString(),
                        bdLocation?.latitude.toString(),
                        mainArea
                ),
                null,
                0
        )
    }

    /**
     * For a non-null location, the city name is resolved to an area code first, and the map opens
     * only inside that callback. The spinner ends right away in every case, including a null
     * location.
     */
    var locationUpdateListener: LocationCenter.LocationUpdateListener = LocationCenter.LocationUpdateListener { _, location ->
        location?.run {
            HHZAreaKit.getCityCodeByName(city) {
                mainArea = it
                toMap(location)
            }
        }
        viewBinding.loading.loadingComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener stays registered until this point, so every further update within the
        // fragment's life can open the map again.
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
        // Only reserveCall is reset here. latitude, longitude and mainArea carry over into the
        // next instance.
        EditDesignerAddressFragment.reserveCall = null
    }

    override fun onStop() {
        super.onStop()
        // Clears a spinner left from submit, or from leaving for settings or the map page, so it
        // is gone when the user returns.
        viewBinding.loading.loadingComplete()
    }

    companion object {

        /**
         * Stored in the companion, so every instance reads and writes the same values, and the
         * state outlives any one fragment.
         */
        private var latitude: String? = null
        private var longitude: String? = null
        private var reserveCall: String? = null
        /**
         * Starts as an empty string rather than null, so the first map URL built before any lookup
         * uses that value.
         */
        private var mainArea: String? = ""

        fun newInstance(): EditDesignerAddressFragment {
            return EditDesignerAddressFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes before observeData, so the click handlers and the phone observer are set
        // up before the stored data loads.
        initView()
        observeData()
    }
}
