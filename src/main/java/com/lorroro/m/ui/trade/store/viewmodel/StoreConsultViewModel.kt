/*
 * Holds the state of a store consultation booking form and uses StoreRepository to load and submit
 * it. One shared Reserve object is changed by the setters and the two loaders, then reposted
 * through reserveLiveData after every change, so observers always receive that same instance.
 * Either getReserveinfo (from the network) or init (from a JSON string) fills in the decrypted
 * phone and the area. postReserve then checks the form, submits it and reports the result on
 * reserveSuccessLiveData. storeId, salesId and sourceId should be set before these calls, since
 * their values go into the requests.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import com.lorroro.m.utils.ToastUtil
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.typedata.AreaItem
import com.lorroro.lib.utils.DecryptKeyUtils
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.trade.store.model.entity.Reserve
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.SpanUtils
import kotlinx.coroutines.launch

class StoreConsultViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Sent with the load and submit requests; these ids stay empty strings unless set.
     */
    var storeId: String = ""
    var salesId: String = ""
    var sourceId: String = ""

    val reserveEntityLiveData = StatefulLiveData<ReserveEntity>()
    /**
     * Emits the shared reserve object itself, not a copy, after every change.
     */
    val reserveLiveData = MutableLiveData<Reserve>()
    val reserveSuccessLiveData = MutableLiveData<Boolean>()

    val reserve = Reserve()

    private val storeDetailRepository by lazy {
        StoreRepository()
    }

    fun setReserveType(type: Int) {
        reserve.type = type
        reserveLiveData.postValue(reserve)
    }

    fun setPhoneInput(phone: String) {
        reserve.etPhone = phone
        reserveLiveData.postValue(reserve)
    }

    fun setReservePhone(phone: String) {
        reserve.phone = phone
        reserveLiveData.postValue(reserve)
    }

    /**
     * The location is read before the result is checked, so it is ready for either fallback
     * branch.
     */
    fun getReserveinfo() {
        viewModelScope.launch {
            val result = storeDetailRepository.getReserveInfo(storeId, salesId)
            val locationInfo = LocationCenter.getInstance().getLocation()
            result.onSuccess {
                reserveEntityLiveData.setData(it.data)
                // Becomes an empty string when decryption returns null.
                reserve.phone = HHZJNILibUtils.decryptPhone(it.data.phone, DecryptKeyUtils.getDecryptKey(JApplication.getInstance().applicationContext)) ?: ""
                // Falls back to the current location, then to a default area
                reserve.area_code = if (!TextUtils.isEmpty(it.data.area_code)) it.data.area_code ?: "" else {
                    if (locationInfo != null) locationInfo.areaCode else "110105"
                }
                // This branches on the server's code, not the resolved one. When the server code
                // is empty, even a code taken from the location gets its name from the server
                // name, then location province plus city, then the fixed default. Otherwise the
                // name is looked up from the code, and the post happens in that callback.
                if (it.data.area_code.isNullOrEmpty()) {
                    reserve.area_name = if (!TextUtils.isEmpty(it.data.area_name)) it.data.area_name ?: "" else {
                        if (locationInfo != null) locationInfo.province + " " + locationInfo.city else "北京 朝阳"
                    }
                    reserveLiveData.postValue(reserve)
                } else {
                    HHZAreaKit.findAreaByCode(reserve.area_code, true) { provinceName, cityName ->
                        reserve.area_name = "$provinceName $cityName"
                        reserveLiveData.postValue(reserve)
                    }
                }
            }.onError {
                // Posts reserve unchanged, so observers still get a value after a failed load.
                reserveLiveData.postValue(reserve)
            }
        }
    }

    fun setCodeInput(code: String) {
        reserve.etCode = code
        reserveLiveData.postValue(reserve)
    }

    fun setArea(province: AreaItem, city: AreaItem) {
        reserve.area_name = province.getName() + " " + city.getName()
        // A null city code keeps the previous area_code while the name is replaced.
        city.getCode()?.let { reserve.area_code = it }
        reserveLiveData.postValue(reserve)
    }

    fun postReserve() {
        // Submits only when the decrypted phone passes checkPhone and an area name exists.
        // Otherwise no request is sent and reserveSuccessLiveData is not updated.
        if (SpanUtils.checkPhone(null, reserve.phone) && !TextUtils.isEmpty(reserve.area_name)) {
            viewModelScope.launch {
                storeDetailRepository.postReserve(
                    storeId,
                    salesId,
                    reserve.phone,
                    reserve.area_name,
                    sourceId,
                    reserve.area_code
                ).onSuccess {
                    ToastUtil.show(getApplication(), "预约成功")
                    reserveSuccessLiveData.postValue(true)
                }.onError {
                    reserveSuccessLiveData.postValue(false)
                }
            }

        }
    }

    fun init(info: String = "") {
        viewModelScope.launch {
            // Blank input parses as "{}", which gives an entity with default fields. Malformed
            // JSON makes Gson throw inside the coroutine.
            val reserveEntity = Gson().fromJson(info.ifBlank { "{}" }, ReserveEntity::class.java)
            val locationInfo = LocationCenter.getInstance().getLocation()
            reserveEntityLiveData.setData(reserveEntity)

            reserve.phone =
                HHZJNILibUtils.decryptPhone(reserveEntity.phone, DecryptKeyUtils.getDecryptKey(JApplication.getInstance().applicationContext))
                    ?: ""
            // Falls back to the current location, then to a default area
            reserve.area_code =
                if (!TextUtils.isEmpty(reserveEntity.area_code)) reserveEntity.area_code ?: "" else {
                    if (locationInfo != null) locationInfo.areaCode else "110105"
                }
            // This branches on the resolved code. A code taken from the location is therefore also
            // looked up through HHZAreaKit, and the else branch runs only when both the entity
            // code and the location code are empty.
            if (reserve.area_code.isNotEmpty()) {
                HHZAreaKit.findAreaByCode(reserve.area_code, true) { provinceName, cityName ->
                    reserve.area_name = "$provinceName $cityName"
                    reserveLiveData.postValue(reserve)
                }
            } else {
                reserve.area_name =
                    if (!TextUtils.isEmpty(reserveEntity.area_name)) reserveEntity.area_name ?: "" else locationInfo?.run {
                        province + " " + city
                    } ?: "北京 朝阳"
                reserveLiveData.postValue(reserve)
            }
        }
    }
}
