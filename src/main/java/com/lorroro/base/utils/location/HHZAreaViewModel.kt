/*
 * Exposes the area lookups to the UI as a ViewModel that holds no state of its own. Each method
 * forwards its arguments to HHZAreaKit. loadDefaultAreas suspends and returns the converted list.
 * Every other method hands the caller's success callback through unchanged, so results arrive
 * however HHZAreaKit delivers them.
 */
package com.lorroro.base.utils.location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lorroro.base.utils.location.typedata.CityDataType
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.base.utils.location.typedata.FirstCharterAreaDataType.FirstCharterType
import com.lorroro.base.utils.location.typedata.LocationData
import com.lorroro.base.utils.location.typedata.ProvinceDataType

/**
 * 地区选择 类库ViewModel
 */
class HHZAreaViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 加载描述地址列表
     *
     * @param clazz        数据类型
     * @param dataList     源数据
     */
    suspend fun <T>loadDefaultAreas(clazz: Class<T>, dataList: List<T>): MutableList<DefaultAreaDataType> {
        // toMutableList passes the kit a new list, so changes it makes to that list's structure
        // don't reach the caller's dataList.
        return HHZAreaKit.convertToDefaultDataType(clazz, dataList.toMutableList())
    }

    /**
     * 加载地址列表
     *
     * @param clazz                 数据类型
     * @param successFunction       成功回调
     * @param includeSpecialCities  是否包括特殊城市（港/澳）， 默认不包括
     */
    fun <T> loadAreaList(
        clazz: Class<T>,
        includeSpecialCities: Boolean = false,
        includeOthers: Boolean = false,
        codes: List<String>? = null,
        otherCodes: List<String>? = null,
        type: FirstCharterType? = FirstCharterType.CITY,
        successFunction: (MutableList<T>) -> Unit
    ) {
        // Null code lists stay null through the safe calls, while non-null ones are copied into
        // new mutable lists. type defaults to CITY, but a caller may pass null explicitly.
        HHZAreaKit.getArea(clazz, includeSpecialCities, includeOthers, codes?.toMutableList(), otherCodes?.toMutableList(), type, successFunction)
    }

    /**
     * 地址层级关系： 根据城市名 获取 对应 城市code码
     *
     * @param provinceName    省份名
     * @param cityName        城市名
     * @param successFunction 成功回调
     */
    fun getCityCode(provinceName: String, cityName: String, successFunction: (code: String) -> Unit) {
        // Both names go to the kit unchanged, and the code arrives only through successFunction.
        HHZAreaKit.getCodeByName(provinceName, cityName, successFunction)
    }

    /**
     * 用code 获取名称
     *
     * @param successFunction
     */
    fun loadNameByCode(code: String, includeSpecialCities: Boolean = false, successFunction: (name: String) -> Unit) {
        // includeSpecialCities defaults to false here, so special cities are excluded unless the
        // caller asks for them.
        HHZAreaKit.getCityNameByCode(code, includeSpecialCities, successFunction)
    }

    /**
     * 用county的code 获取省份，城市，地区的对象
     */
    fun loadAreaByCountyCode(
        countyCode: String,
        includeSpecialCities: Boolean,
        successFunction: (provinceData: ProvinceDataType, cityData: CityDataType, countyData: LocationData) -> Unit
    ) {
        // The callback receives three objects at once: the province, the city and the county.
        HHZAreaKit.getProvinceAndCityAndNameByCountyCode(countyCode, includeSpecialCities, successFunction)

    }

    /**
     * 用city的编码获取省份名称和城市名称
     */
    fun loadProvinceCityByCode(
        cityCode: String,
        includeSpecialCities: Boolean,
        includeOthers: Boolean = false,
        successFunction: (String, String) -> Unit
    ) {
        // includeOthers defaults to false, while includeSpecialCities has no default and must be
        // given.
        HHZAreaKit.getProvinceAndCityNameByCode(cityCode, includeSpecialCities, includeOthers, successFunction)
    }

    fun loadCityName(cityCode: String?, successFunction: (String) -> Unit) {
        // Forwards to getProvinceCodeFromCityCode, and the callback gets whatever string that call
        // produces. A null cityCode is passed on as is.
        HHZAreaKit.getProvinceCodeFromCityCode(cityCode, successFunction)
    }

    /**
     * 获取城市code按省份分组的map
     */
    fun loadAreaGroups(cityCodes: ArrayList<String>?, successFunction: (Map<String, List<String>>) -> Unit) {
        // The map passed to successFunction comes entirely from the kit.
        HHZAreaKit.getProvinceCodeFromCityCodes(cityCodes, successFunction)
    }

    fun loadCityNameByCode(cityCode: String, successFunction: (String) -> Unit) {
        // Forwards to getProvinceNameByCode, passing the city code as given.
        HHZAreaKit.getProvinceNameByCode(cityCode, successFunction)
    }
}
