/*
 * Backs a service-area picker built on a province and city tree read from a raw JSON resource when
 * the view model is created. Callers set selectedAreas and locationName, then call markSelected to
 * flag matching cities and resolve the current location. saveToSettings later turns the select
 * flags into otherAreas and posts them, with the location's areaCode, as user info on the settings
 * view model. locationListener and updateLocationInfo replace the location and post it to
 * locationLiveData.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.entity.AreaInfo
import com.entity.HZUserInfo
import com.entity.JsonAreaEntity
import com.entity.LocationInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.m.R
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AreaUtils2

class ChooseServiceAreaViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val hotCities = arrayOf(
        "澳门",
        "北京",
        "重庆",
        "上海",
        "天津",
        "香港",
    )

    var locationName: String? = null
    var locationInfo: LocationInfo? = null

    var nationwide = false
    val otherAreas = ArrayList<AreaInfo>()

    var provinces = arrayListOf<JsonAreaEntity.AreasInfo>()
    var selectedProvince: JsonAreaEntity.AreasInfo? = null

    val locationLiveData: MutableLiveData<LocationInfo?> = MutableLiveData()
    val resultLiveData = MutableLiveData<Any>()

    init {
        // The resource is read and parsed synchronously on the thread that constructs the view
        // model.
        val json = FileUtils2.readRawAsString(getApplication(), R.raw.areawithindex)
        val jsonAreaEntity = GsonFactory.getSingletonGson().fromJson(json, JsonAreaEntity::class.java)
        provinces = jsonAreaEntity.data
    }

    var initialized = false
    fun markSelected() {

        val findLocation = AreaUtils2.findLocation(locationName, provinces)
        locationInfo = findLocation
        locationLiveData.postValue(locationInfo)

        // A single area with lid "0" stands for the whole country and selects every city.
        if (selectedAreas.size == 1 && TextUtils.equals(selectedAreas[0].lid, "0")) {
            provinces.forEach { it.city.forEach { it1 -> it1.select = true } }
            nationwide = true
        } else {
            // Only the first city matching each selected area is marked.
            selected@ for (area in selectedAreas) {
                // Flags are only ever set here and never cleared, so cities flagged by an earlier
                // call stay selected.
                for (province in provinces) {
                    for (city in province.city) {
                        if (TextUtils.equals(
                                area.lid,
                                city.lid
                            )
                        ) {
                            city.select = true
                            continue@selected
                        }
                    }
                }
            }
        }
    }

    fun updateLocationInfo(locationInfo: LocationInfo?) {
        this.locationInfo = locationInfo
        locationLiveData.postValue(locationInfo)
    }

    fun saveToSettings(nationwide: Boolean, settingViewModel: SettingCenterViewModel) {
        this.nationwide = nationwide
        otherAreas.clear()
        if (this.nationwide) {
            otherAreas.add(AreaInfo("0", "全国"))
        } else {
            // all stays true only when no city is unselected, which includes the case of no cities
            // at all; the list then collapses to the single nationwide entry, the same result as
            // passing nationwide.
            var all = true
            provinces.forEach { province ->
                province.city.forEach { city ->
                    if (city.select) {
                        otherAreas.add(city)
                    } else {
                        all = false
                    }
                }
            }
            if (all) {
                otherAreas.clear()
                otherAreas.add(AreaInfo("0", "全国"))
            }
        }
        // main_area is null when no location is known; postValue hands the user info to observers
        // on the main thread later.
        settingViewModel.userInfo.postValue(
            HZUserInfo().apply {
                main_area = locationInfo?.areaCode
                other_area = otherAreas
            }
        )
    }

    var locationListener: LocationCenter.LocationUpdateListener =
        LocationCenter.LocationUpdateListener { info, _ ->
            info?.let {
                // For these regions the city is the province itself.
                hotCities.forEach { item ->
                    if (TextUtils.equals(it.province, item)) {
                        it.city = it.province
                        // Rewrites an areaCode "a,b" to "a,a" so that the province code fills both
                        // slots; the code must contain a comma, because indexOf would return -1
                        // and substring would throw.
                        it.areaCode = it.areaCode.substring(0, it.areaCode.indexOf(",")) + "," + it.areaCode.substring(0, it.areaCode.indexOf(","))
                    }
                }
            }
            // A null info is stored and posted as well, which clears the location.
            locationInfo = info
            locationLiveData.postValue(info)
        }

    /**
     * Read by markSelected, so it must be filled before that call.
     */
    var selectedAreas = ArrayList<AreaInfo>()

    var selectedIndex: Int = 0
}
