/*
 * Drives a store reservation form: it loads prefilled reservation info, fills one shared Reserve
 * object with phone, area name and area code, lets the user edit phone and location, then submits
 * it. Every change reposts the same Reserve instance to reserveResult, and the submit outcome goes
 * to reserveSuccess.
 */
package com.lorroro.m.ui.store.viewmodel

import com.lorroro.m.utils.ToastUtil
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.LocationInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.trade.store.model.entity.Reserve
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.MTextUtils
import kotlinx.coroutines.launch

class StoreConsultViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val api by lazy { StoreRepository() }

    /**
     * storeId and cityCode must be set before getReserveinfo or postReserve, since both send them
     * to the repository.
     */
    var storeId = ""
    var cityCode = ""
    var reserveSource = ""

    val reserveData = StatefulLiveData<ReserveEntity>()
    val reserveResult = MutableLiveData<Reserve>()
    val reserveSuccess = MutableLiveData<Boolean>()
    val reserve = Reserve()

    fun getReserveinfo() {
        viewModelScope.launch {
            val rst = api.getReserveinfo(storeId, cityCode)
            // Read once per load so the area fallbacks below can use the current location, which
            // may be null.
            val location = LocationCenter.getInstance().getLocationInfo()
            rst.onSuccess {
                reserveData.showSuccess(it.data)

                // Area name prefers the server value, then the current province and city joined by
                // a space, else a fixed default.
                reserve.area_name = when {
                    !TextUtils.isEmpty(it.data.area_name) -> it.data.area_name ?: ""
                    location != null -> "${location!!.province} ${location!!.city}"
                    else -> "北京 朝阳"
                }

                reserve.phone = it.data.phone ?: ""

                // Area code uses the same order of sources as the area name.
                reserve.area_code = when {
                    !TextUtils.isEmpty(it.data.area_code) -> it.data.area_code ?: ""
                    location != null -> location!!.areaCode
                    else -> "1,380"
                }
                reserveResult.postValue(reserve)
            }
        }
    }

    fun postReserve() {
        // An invalid phone or an empty area name ends the call with no request and no value posted
        // to reserveSuccess.
        if (!MTextUtils.isMobileNO(null, reserve.phone)
            || TextUtils.isEmpty(reserve.area_name)) {
            return
        }
        viewModelScope.launch {
            val rst = api.postReserve(storeId, cityCode, reserve.phone, reserve.area_name, reserveSource, reserve.area_code)
            rst.onSuccess {
                ToastUtil.show(getApplication<Application>(), "预约成功")
                reserveSuccess.postValue(true)
            }
            rst.onError {
                reserveSuccess.postValue(false)
            }
        }
    }

    fun setPhone(phone: String) {
        reserve.phone = phone
        reserveResult.postValue(reserve)
    }

    fun setLocation(location: LocationInfo) {
        reserve.area_name = location.province + " " + location.city
        reserve.area_code = location.areaCode
        reserveResult.postValue(reserve)
    }
}
