/*
 * Holds the state of a province and city picker whose lists are padded with two blank entries at
 * each end. init loads the provinces, preselects the first real entry and then restores the ids in
 * area. The select methods take padded indices, while the LiveData positions carry unpadded ones.
 * Every path ends in setLocation, which keeps province, city and areaCode in step.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.entity.AreaInfo
import com.entity.JsonAreaEntity
import com.lorroro.app.cache.AreaCacheManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ChooseLocationViewModel(application: Application) : BaseAndroidViewModel(application) {

    var provinceInfos: MutableList<JsonAreaEntity.AreasInfo> = mutableListOf()
    var cityInfos: MutableList<AreaInfo> = mutableListOf()

    val provincePosition = MutableLiveData<Int>()
    val cityPosition = MutableLiveData<Int>()

    var province = ""
    var city = ""
    /**
     * Built as "provinceLid,cityLid" from the lid fields of the chosen entries.
     */
    var areaCode = ""

    lateinit var area: String
    lateinit var specialProvince: ArrayList<JsonAreaEntity.AreasInfo>

    fun init(bundle: Bundle?) {
        provinceInfos.clear()
        cityInfos.clear()

        area = bundle?.getString("area", "") ?: ""
        // The list must hold at least one province, because specialProvince[0] is read right
        // after.
        specialProvince = bundle?.getParcelableArrayList("specialProvince")
                ?: AreaCacheManager.getInstance().areaData.data

        provinceInfos.addAll(specialProvince)
        cityInfos.addAll(specialProvince[0].city)

        // Pad both ends with two empty entries so the first real item sits at index 2.
        provinceInfos.add(0, JsonAreaEntity.AreasInfo())
        provinceInfos.add(0, JsonAreaEntity.AreasInfo())
        provinceInfos.add(JsonAreaEntity.AreasInfo())
        provinceInfos.add(JsonAreaEntity.AreasInfo())
        cityInfos.add(0, AreaInfo())
        cityInfos.add(0, AreaInfo())
        cityInfos.add(AreaInfo())
        cityInfos.add(AreaInfo())

        setLocation(provinceInfos[2].province, cityInfos[2].name, "${provinceInfos[2].lid},${cityInfos[2].lid}")

        restoreSelection()
    }

    /**
     * position indexes the padded provinceInfos, so real provinces start at 2; the city list is
     * rebuilt with the same padding and the location falls back to its first real city at index 2.
     */
    fun selectProvince(position: Int) {
        cityInfos.clear()
        cityInfos.addAll(provinceInfos[position].city)
        cityInfos.add(0, AreaInfo())
        cityInfos.add(0, AreaInfo())
        cityInfos.add(AreaInfo())
        cityInfos.add(AreaInfo())
        cityPosition.value = 0
        val provinceInfo = provinceInfos[position]
        val cityInfo = cityInfos[2]
        setLocation(provinceInfo.province, cityInfo.name, "${provinceInfo.lid},${cityInfo.lid}")
    }

    fun selectLocation(provincePosition: Int, cityPosition: Int) {
        val provinceInfo = provinceInfos[provincePosition]
        val cityInfo = cityInfos[cityPosition]
        setLocation(provinceInfo.province, cityInfo.name, "${provinceInfo.lid},${cityInfo.lid}")
    }

    // area holds "provinceId,cityId"; select the matching province and city.
    private fun restoreSelection() {
        // Without a comma the selection made in init is kept.
        if (!area.contains(",")) return
        val ids = area.split(",".toRegex()).toTypedArray()
        for (p in specialProvince.indices) {
            if (specialProvince[p].lid == ids[0]) {
                val provinceInfo = specialProvince[p]
                for (c in provinceInfo.city.indices) {
                    if (provinceInfo.city[c].lid == ids[1]) {
                        // p and c index the unpadded lists, so the padded lists are read at p + 2
                        // and c + 2; the second city of the fourth province gives p = 3, c = 1,
                        // provinceInfos[5] and cityInfos[3]. The loops do not stop on a match, so
                        // a later duplicate id pair overrides an earlier one.
                        provincePosition.value = p
                        cityInfos.clear()
                        cityInfos.addAll(provinceInfos[p + 2].city)
                        cityInfos.add(0, AreaInfo())
                        cityInfos.add(0, AreaInfo())
                        cityInfos.add(AreaInfo())
                        cityInfos.add(AreaInfo())
                        cityPosition.value = c
                        setLocation(provinceInfos[p + 2].province, cityInfos[c + 2].name, area)
                    }
                }
            }
        }
    }

    private fun setLocation(province: String, city: String, areaCode: String) {
        this.province = province
        this.city = city
        this.areaCode = areaCode
    }
}
