/*
 * Holds the state of the account settings screens as separate LiveData fields: user and location
 * info, order-taking settings, service scopes and services with their options and selections, a
 * price, text fields for the profile and a company address. The class has no methods, so every
 * value is set and read by the screens or by code outside this class.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.ServiceInfo
import com.entity.ServiceScope
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class SettingCenterViewModel(application: Application) : BaseAndroidViewModel(application) {
    val locationInfo = MutableLiveData<LocationInfo>()
    val userInfo = MutableLiveData<HZUserInfo>()
    val savedUserInfo = MutableLiveData<HZUserInfo>()

    /** 接单设置 */
    val designerServiceInfo = MutableLiveData<DesignerServiceInfo>()

    /** 可设置的服务范围列表 */
    val serviceScopes = MutableLiveData<List<ServiceScope>>()

    /**
     * serviceScopes, scopeOptions and selectedScopes are independent fields. Nothing here keeps
     * one a subset of another, so callers must keep them in step.
     */
    val scopeOptions = MutableLiveData<List<ServiceScope>>()

    val selectedScopes = MutableLiveData<List<ServiceScope>>()

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val priceRange = MutableLiveData<Pair<String, Int>>()

    val tip = MutableLiveData<String>()

    val hint = MutableLiveData<String>()
    val remark = MutableLiveData<String>()

    val serviceList = MutableLiveData<List<ServiceInfo>>()

    val selectedServices = MutableLiveData<List<ServiceInfo>>()

    val serviceOptions = MutableLiveData<List<ServiceInfo>>()

    val servicePrice = MutableLiveData<HZUserInfo.ServicePrice>()

    val nickname = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val realName = MutableLiveData<String>()
    val intro = MutableLiveData<String>()

    val companyAddress = MutableLiveData<CompanyAddress>()
}
