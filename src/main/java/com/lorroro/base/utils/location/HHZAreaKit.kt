/*
 * Loads a province, city and county tree from a JSON file, either in an app-supplied directory or
 * in assets, parses it with Gson into a list of AreaJsonEntity, and keeps that list in
 * AreaJsonCache under a fixed key. getArea runs on a Default-dispatcher coroutine scope and turns
 * the cached tree into typed lists: provinces, flat cities, flat counties, first-letter groups or
 * code/name pairs. Each list is cached under an MD5 of the query parameters and handed to the
 * callback on the main thread. The lookup helpers call getArea and walk the province→city→county
 * nesting. They stop at the first match and never call back when nothing matches. initAreaKit
 * should run first; if the parsed list is not yet cached, getArea waits for the init job.
 */
package com.lorroro.base.utils.location

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.bean.AreaJsonEntity
import com.lorroro.base.utils.location.typedata.CityDataType
import com.lorroro.base.utils.location.typedata.CountyDataType
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.base.utils.location.typedata.FirstCharterAreaDataType
import com.lorroro.base.utils.location.typedata.ProvinceDataType
import com.lorroro.base.utils.location.typedata.SelectedProvinceDataType
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A singleton, so the coroutine scope, the init job and every cache key it builds are shared by
 * all callers in the process.
 */
object HHZAreaKit {

    /**
     * Used as the asset name and also appended to a caller directory, so both sources must use
     * this exact file name.
     */
    const val JSON_FILE_NAME = "hhz_area.json"
    /**
     * Top-level entries whose code equals this value are dropped by isIncludedArea unless
     * isHaveOversea is true.
     */
    private const val DEFAULT_CODE = "000"
    /**
     * 会将其区县以二级显示的直辖市及特别行政区
     */
    @JvmField
    val SPECIAL_CITIES = arrayListOf("北京", "重庆", "上海", "天津", "香港", "澳门")

    /**
     * Created on first use. The same scope runs the init job, every getArea query and
     * getProvinceCodeFromCityCodes.
     */
    private val scopeLazy = lazy {
        CoroutineScope(CoroutineName("Coroutine-HHZAreaKit") + Dispatchers.Default)
    }
    private val scope: CoroutineScope get() = scopeLazy.value


    /**
     * 将json文件进行初始化,每个HHZAreaKit的的API使用之前都要保证初始化完成
     */
    @JvmStatic
    fun initAreaKit(context: Context, path: String?) {
        // Each call replaces initJob, so getArea only waits for the most recent initialisation.
        initJob = scope.launch {
            // Falls back to the bundled asset when the path is null or empty, or when the file is
            // missing or has zero length; for example, a directory without the file reads the
            // asset "hhz_area.json".
            val isAssetsFile = path.isNullOrEmpty() || !File("$path/$JSON_FILE_NAME").let {
                it.exists() && it.length() > 0
            }
            val filePath = if (isAssetsFile) JSON_FILE_NAME else "$path/$JSON_FILE_NAME"
            // Opening failures (missing asset or file) are not caught inside readFileText and end
            // this coroutine before anything is cached.
            val result = readFileText(context, filePath, isAssetsFile)
            val list = parseAreaJson(result)

            // If parsing fails an empty list is stored, and getArea then treats the tree as not
            // cached.
            AreaJsonCache.putCachedList(AREA_JSON_TO_LIST_KEY, list.toMutableList())
        }
    }

    /**
     * Stays null until initAreaKit runs; getArea then has nothing to wait for and filters an empty
     * tree.
     */
    private var initJob: Job? = null

    /**
     * 解析以及存在的省市区数据
     */
    private fun parseAreaJson(json: String?): List<AreaJsonEntity> {
        // A null or empty input gives an empty list instead of reaching Gson.
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }

        // The anonymous TypeToken keeps the generic List<AreaJsonEntity> type for Gson; any parse
        // exception is printed and yields an empty list.
        return try {
            GsonFactory.getSingletonGson()
                .fromJson(json, object : TypeToken<List<AreaJsonEntity>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }


    /**
     * Chooses the output shape by the requested class, builds it from the full tree, stores it
     * under cacheKey and returns it through an unchecked cast. A class with no matching branch
     * gets a new empty list that is not cached.
     */
    private fun <T> filterAreaData(
        clazz: Class<T>,
        cacheKey: String,
        areaList: MutableList<AreaJsonEntity>,
        ids: MutableList<String>? = null,
        cityNames: MutableList<String>? = null,
        isHaveOversea: Boolean,
        isSpecialCity: Boolean,
        firstCharterType: FirstCharterAreaDataType.FirstCharterType?
    ): MutableList<T> {
        return when (clazz) {
            // One entry per included province; with isSpecialCity, any child named in
            // SPECIAL_CITIES is replaced by its own children in the cities list.
            ProvinceDataType::class.java -> {
                areaList.filter { isIncludedArea(isHaveOversea, it) }
                    .map {
                        it.toProvinceData(isSpecialCity)
                    }.toMutableList().also {
                        AreaJsonCache.putCachedList(cacheKey, it)
                    } as MutableList<T>
            }
            // Flattens the cities of every included province into one list, and each city carries
            // its counties.
            CityDataType::class.java -> {
                areaList.filter { isIncludedArea(isHaveOversea, it) }
                    .flatMap {
                        it.subList?.map { city -> city.toCityData() }
                            ?: mutableListOf()
                    }.toMutableList().also {
                        AreaJsonCache.putCachedList(cacheKey, it)
                    } as MutableList<T>
            }

            // Flattens every county of every city of every included province into one list, with
            // region = code and subRegion = name.
            CountyDataType::class.java -> {
                areaList.filter { isIncludedArea(isHaveOversea, it) }
                    .flatMap { provinceJson ->
                        provinceJson.subList?.flatMap {
                            it.subList?.map { county -> county.toCountyData() }
                                ?: mutableListOf()
                        } ?: mutableListOf()
                    }
                    .toMutableList().also {
                        AreaJsonCache.putCachedList(cacheKey, it)
                    } as MutableList<T>
            }

            // Pairs each province with its first-letter tag, keeping the JSON order.
            SelectedProvinceDataType::class.java -> {
                areaList.filter { isIncludedArea(isHaveOversea, it) }
                    .map {
                        val data = SelectedProvinceDataType()
                        data.tag = it.firstCharter
                        data.province = it.toProvinceData(isSpecialCity)
                        data
                    }.toMutableList().also { AreaJsonCache.putCachedList(cacheKey, it) } as MutableList<T>
            }
            // Groups entries by first letter. When firstCharterType is null the list stays empty
            // but is still cached.
            FirstCharterAreaDataType::class.java -> {
                val firstCharterAreaDataTypeList = mutableListOf<FirstCharterAreaDataType>()
                areaList.filter { isIncludedArea(isHaveOversea, it) }
                    .apply {
                        firstCharterType?.let {

                            when (firstCharterType) {
                                FirstCharterAreaDataType.FirstCharterType.PROVINCE -> {
                                    forEach { provinceJson ->
                                        provinceJson.addToFirstCharterGroup(firstCharterAreaDataTypeList)
                                    }
                                }
                                // CITY groups only the second-level entries, so province names
                                // never appear in the groups.
                                FirstCharterAreaDataType.FirstCharterType.CITY -> {
                                    forEach { provinceJson ->
                                        provinceJson.subList?.forEach { cityJson ->
                                            cityJson.addToFirstCharterGroup(firstCharterAreaDataTypeList)
                                        }
                                    }
                                }
                                // ALL puts provinces and their cities into the same letter groups;
                                // a province is added before its own cities.
                                FirstCharterAreaDataType.FirstCharterType.ALL -> {
                                    forEach { provinceJson ->
                                        provinceJson.addToFirstCharterGroup(firstCharterAreaDataTypeList)
                                        provinceJson.subList?.forEach { cityJson ->
                                            cityJson.addToFirstCharterGroup(firstCharterAreaDataTypeList)
                                        }
                                    }
                                }
                            }
                        }
                    }
                firstCharterAreaDataTypeList.also { AreaJsonCache.putCachedList(cacheKey, it) } as MutableList<T>
            }
            // Unlike the other branches this one does not apply isIncludedArea, and it matches at
            // all three levels of the tree.
            DefaultAreaDataType::class.java -> {
                val defaultAreaDataTypeList: MutableList<DefaultAreaDataType> = mutableListOf()
                if (!ids.isNullOrEmpty()) {
                    // ids take precedence and cityNames are ignored when ids is non-empty. Results
                    // follow the order of ids: for [a, b], every match for a comes before every
                    // match for b, and a repeated id adds its matches again.
                    ids.forEach { id ->
                        areaList.forEach { provinceJson ->
                            id.addCityIfCodeMatches(provinceJson, defaultAreaDataTypeList)
                            provinceJson.subList?.forEach { cityJson ->
                                id.addCityIfCodeMatches(cityJson, defaultAreaDataTypeList)
                                cityJson.subList?.forEach { countyJson ->
                                    id.addCityIfCodeMatches(countyJson, defaultAreaDataTypeList)
                                }
                            }
                        }
                    }
                } else if (!cityNames.isNullOrEmpty()) {
                    // Name matching is exact equality at province, city and county level; no
                    // partial matching is done here.
                    cityNames.forEach { cityName ->
                        areaList.forEach { provinceJson ->
                            cityName.addCityIfNameMatches(provinceJson, defaultAreaDataTypeList)
                            provinceJson.subList?.forEach { cityJson ->
                                cityName.addCityIfNameMatches(cityJson, defaultAreaDataTypeList)
                                cityJson.subList?.forEach { countyJson ->
                                    cityName.addCityIfNameMatches(countyJson, defaultAreaDataTypeList)
                                }
                            }
                        }
                    }
                }

                defaultAreaDataTypeList.also { AreaJsonCache.putCachedList(cacheKey, it) } as MutableList<T>
            }
            else -> {
                mutableListOf()
            }
        }
    }

    /**
     * Keeps every entry when isHaveOversea is true; otherwise keeps only entries whose code
     * differs from DEFAULT_CODE.
     */
    private fun isIncludedArea(isHaveOversea: Boolean, it: AreaJsonEntity): Boolean {
        return isHaveOversea || it.code != DEFAULT_CODE
    }

    /**
     * The receiver string is the id being searched for; a matching entry is added as a code/name
     * pair.
     */
    private fun String.addCityIfCodeMatches(
        areaJson: AreaJsonEntity,
        defaultAreaDataTypeList: MutableList<DefaultAreaDataType>
    ) {
        if (this == areaJson.code) {
            defaultAreaDataTypeList.add(DefaultAreaDataType(areaJson.code, areaJson.name))
        }
    }

    /**
     * The receiver string is the name being searched for; each entry whose name is exactly equal
     * is added.
     */
    private fun String.addCityIfNameMatches(
        areaJson: AreaJsonEntity,
        defaultAreaDataTypeList: MutableList<DefaultAreaDataType>
    ) {
        if (this == areaJson.name) {
            defaultAreaDataTypeList.add(areaJson.toCodeNamePair())
        }
    }

    /**
     * Looks for an existing group by linear scan and appends to the first group with the same
     * letter, otherwise opens a new one. Entries with letters A, B, A give two groups: A holding
     * two areas and B holding one, in order of first appearance.
     */
    private fun AreaJsonEntity.addToFirstCharterGroup(firstCharterAreaDataTypeList: MutableList<FirstCharterAreaDataType>) {
        val existIndex = firstCharterAreaDataTypeList.filter {
            this.firstCharter == it.firstCharter
        }
        if (existIndex.isNotEmpty()) {
            existIndex.first().areas.add(this.toCodeNamePair())
        } else {
            firstCharterAreaDataTypeList.add(FirstCharterAreaDataType().apply {
                this.firstCharter = this@addToFirstCharterGroup.firstCharter
                this.areas.add(this@addToFirstCharterGroup.toCodeNamePair())
            })
        }
    }

    /**
     * Returns the file text, reading from AreaJsonCache first under the MD5 of the path. An empty
     * cached value counts as a miss, so the file is read again.
     */
    private fun readFileText(
        context: Context,
        path: String,
        isAssets: Boolean
    ): String {
        var result = AreaJsonCache.getCachedString(md5(path)) ?: ""
        if (result.isEmpty()) {
            // Assets are opened through the app resources by relative name; other paths are read
            // from the file system as absolute paths.
            val inputStream: InputStream = if (isAssets) {
                //APP assets目录下的文件
                context.resources.assets.open(path)
            } else {
                FileInputStream(File(path))
            }
            try {
                // Lines are joined without line breaks, which leaves JSON content valid. A read
                // error is printed, and the text read so far is kept and cached.
                BufferedReader(InputStreamReader(inputStream)).use {
                    while (true) {
                        val line = it.readLine() ?: break
                        result += line
                    }
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inputStream.close()
            }
            AreaJsonCache.putCachedString(result, md5(path))
        }
        return result

    }

    /**
     * Builds the result cache key from every query parameter, so different parameter sets never
     * share a cached list.
     */
    private fun <T> buildCacheKey(
        ids: MutableList<String>?,
        clazz: Class<T>,
        isHaveOversea: Boolean,
        isSpecialCity: Boolean,
        cityNames: MutableList<String>?,
        firstCharterType: FirstCharterAreaDataType.FirstCharterType?
    ): String {
        var uniqueKey = ""
        if (!ids.isNullOrEmpty()) {
            ids.forEach { uniqueKey += it }
        }
        if (!cityNames.isNullOrEmpty()) {
            cityNames.forEach { uniqueKey += it }
        }
        // With no ids or names, ProvinceDataType, false, false and CITY give the MD5 of
        // "com.lorroro.base.utils.location.typedata.ProvinceDataTypefalsefalseCITY".
        // firstCharterType defaults to CITY, so it is part of every key, even for classes that
        // ignore it.
        uniqueKey += clazz.name + isHaveOversea + isSpecialCity + firstCharterType
        return md5(uniqueKey)
    }


    /**
     * 根据传入的clazz参数返回获取对应的内容
     * @param clazz 可以传入[ProvinceDataType] [CityDataType] [CountyDataType]
     * @param isHaveOversea 是否需要返回海外城市code默认为false
     * @param isSpecialCity 是否将直辖市数据处理直辖市->区县
     * @param ids 需要查询的省份cityId集合 如果有ids则不使用cityNames查询
     * @param cityNames 需要查询的省份cityName集合 ids为空时才可生效
     * @param firstCharterType 需要查询返回的首字母类型
     */
    fun <T> getArea(
        clazz: Class<T>,
        isHaveOversea: Boolean = false,
        isSpecialCity: Boolean = false,
        ids: MutableList<String>? = null,
        cityNames: MutableList<String>? = null,
        firstCharterType: FirstCharterAreaDataType.FirstCharterType? = FirstCharterAreaDataType.FirstCharterType.CITY,
        successFunction: (MutableList<T>) -> Unit
    ) {
        // Everything up to the callback runs on the Default dispatcher: key building, the cache
        // check, waiting for init and filtering.
        scope.launch {
            val cacheKey = buildCacheKey(ids, clazz, isHaveOversea, isSpecialCity, cityNames, firstCharterType)
            // An empty cached result counts as a miss, so empty results are rebuilt on every call.
            val dataList = if (!AreaJsonCache.getCachedList<T>(cacheKey).isNullOrEmpty()) {
                AreaJsonCache.getCachedList<T>(cacheKey)
            } else {
                val areaList = ArrayList<AreaJsonEntity>()
                // The parsed tree is copied into a local list, so filtering never changes the
                // cached tree itself.
                if (!AreaJsonCache.getCachedList<AreaJsonEntity>(AREA_JSON_TO_LIST_KEY).isNullOrEmpty()) {
                    areaList.addAll(AreaJsonCache.getCachedList<AreaJsonEntity>(AREA_JSON_TO_LIST_KEY) as MutableList<AreaJsonEntity>)
                } else {
                    // start() does nothing to a job that is already running. The completion
                    // handler copies the parsed tree once init finishes, and join() suspends until
                    // then, so areaList is filled before filterAreaData runs.
                    initJob?.start()
                    initJob?.invokeOnCompletion {
                        AreaJsonCache.getCachedList<AreaJsonEntity>(AREA_JSON_TO_LIST_KEY)?.let { areaList.addAll(it) }
                    }
                    initJob?.join()
                }
                filterAreaData(
                    clazz,
                    cacheKey,
                    areaList,
                    ids,
                    cityNames,
                    isHaveOversea,
                    isSpecialCity,
                    firstCharterType
                )
            }
            // The callback always runs on the main thread, so callers may touch UI in it but
            // should not block.
            withContext(Dispatchers.Main) {
                successFunction(dataList as MutableList<T>)
            }
        }
    }

    /**
     * 转换为默认的code以及名称数据
     */
    suspend fun <T> convertToDefaultDataType(
        clazz: Class<T>,
        mutableList: MutableList<T>
    ): MutableList<DefaultAreaDataType> = withContext(Dispatchers.Default) {
        // Maps already-built typed lists to code/name pairs off the main thread. Any other class
        // gives an empty list.
        val defaultAreaDataTypeList = mutableListOf<DefaultAreaDataType>()
        when (clazz) {
            ProvinceDataType::class.java -> {
                mutableList.forEach {
                    val province = it as ProvinceDataType
                    defaultAreaDataTypeList.add(DefaultAreaDataType(province.code, province.name))
                }
            }
            CityDataType::class.java -> {
                mutableList.forEach {
                    val city = it as CityDataType
                    defaultAreaDataTypeList.add(DefaultAreaDataType(city.code, city.name))
                }
            }
            CountyDataType::class.java -> {
                mutableList.forEach {
                    val county = it as CountyDataType
                    // Counties keep their code in region and their name in subRegion, so those two
                    // fields become the pair.
                    defaultAreaDataTypeList.add(DefaultAreaDataType(county.region, county.subRegion))
                }
            }
        }

        defaultAreaDataTypeList
    }

    /**
     * Uses the default query: overseas entries are excluded and the list holds every city with its
     * counties.
     */
    fun getCityCodeByName(cityName: String, successFunction: (String) -> Unit) {
        getArea(CityDataType::class.java) { cityDataList ->
            label@ for (cityData in cityDataList) {
                // Entries without a name are skipped so the null-safe contains checks below cannot
                // match on an empty string.
                if (cityData.name == null) {
                    continue@label
                }
                // Takes the first city whose name equals cityName, contains it, or is contained in
                // it. The input "X City" matches a city named "X". An empty cityName matches the
                // first named city, because every string contains "".
                if (cityData.name == cityName
                    || cityData.name?.contains(cityName) == true
                    || cityName.contains(cityData.name ?: "")
                ) {
                    successFunction(cityData.code.toString())
                    break@label
                }
            }
        }
    }

    /**
     * Matches the province by substring in either direction, then checks its cities in order. A
     * city match returns the city code and a county match returns the county region, whichever
     * comes first.
     */
    fun getCodeByName(provinceName: String, cityName: String, successFunction: (String) -> Unit) {
        getArea(ProvinceDataType::class.java) { result ->
            label@ for (provinceData in result) {
                //可以根据名称模糊查询
                if (provinceData.name?.contains(provinceName) == true
                    || provinceName.contains(provinceData.name.toString())
                ) {
                    // Each city's own name is tested before its counties, so a city whose name
                    // fits wins over its counties.
                    for (cityData in provinceData.cities) {
                        if (cityData.name?.contains(cityName) == true
                            || cityName.contains(cityData.name.toString())
                        ) {
                            successFunction(cityData.code.toString())
                            break@label
                        }
                        for (countyData in cityData.counties) {
                            if (countyData.subRegion?.contains(cityName) == true
                                || cityName.contains(countyData.subRegion.toString())
                            ) {
                                successFunction(countyData.region.toString())
                                break@label
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The province list is built without special-city flattening, so cities named in
     * SPECIAL_CITIES still appear as cities with their counties.
     */
    fun getCityNameByCode(code: String, isSpecialCity: Boolean = false, successFunction: (String) -> Unit) {
        getArea(ProvinceDataType::class.java) { provinceDataList ->
            label@ for (provinceData in provinceDataList) {
                for (cityData in provinceData.cities) {
                    // For special cities, only the county codes are compared when isSpecialCity is
                    // true, never the city's own code, and the county name is returned.
                    if (isSpecialCity && SPECIAL_CITIES.contains(cityData.name)) {
                        for (countyData in cityData.counties) {
                            if (countyData.region == code) {
                                successFunction(countyData.subRegion.toString())
                                break@label
                            }
                        }
                    } else {
                        if (cityData.code == code) {
                            successFunction(cityData.name.toString())
                            break@label
                        }
                    }
                }
            }
        }
    }


    /**
     * For provinces listed in SPECIAL_CITIES, county codes are checked before the city code, and a
     * county match passes the province name with the county name.
     */
    fun getProvinceAndCityNameByCode(
        cityCode: String,
        isSpecialCity: Boolean,
        isHaveOversea: Boolean = false,
        successFunction: (String, String) -> Unit
    ) {
        getArea(ProvinceDataType::class.java, isHaveOversea = isHaveOversea) { provinceDataList ->
            label@ for (provinceData in provinceDataList) {
                if (isSpecialCity && SPECIAL_CITIES.contains(provinceData.name)) {
                    for (cityData in provinceData.cities) {
                        for (cityDetailData in cityData.counties) {
                            if (cityDetailData.region == cityCode) {
                                successFunction(
                                    provinceData.name.toString(),
                                    cityDetailData.subRegion.toString()
                                )
                                break@label
                            }
                        }
                        // For a city named the same as its province, the second value is empty. A
                        // province and city both named 北京 give ("北京", "").
                        if (cityData.code == cityCode) {
                            val name = provinceData.name.toString()
                            val cityName = cityData.name.toString()
                            //当name = cityName的时候为直辖市的状况，不需要展示市的数据
                            val formatName = if (name == cityName) "" else cityName
                            successFunction(name, formatName)
                            break@label
                        }
                    }
                } else {
                    // Other provinces, or any province when isSpecialCity is false, match only on
                    // city code.
                    for (cityData in provinceData.cities) {
                        if (cityData.code == cityCode) {
                            successFunction(provinceData.name.toString(), cityData.name.toString())
                            break@label
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the full province, city and county objects of the first county whose region equals
     * countyCode.
     */
    fun getProvinceAndCityAndNameByCountyCode(
        countyCode: String,
        isHaveOversea: Boolean = false,
        successFunction: (ProvinceDataType, CityDataType, CountyDataType) -> Unit
    ) {
        getArea(ProvinceDataType::class.java, isHaveOversea = isHaveOversea) { provinceDataList ->
            label@ for (provinceData in provinceDataList) {
                for (cityData in provinceData.cities) {
                    for (cityDetailData in cityData.counties) {
                        if (cityDetailData.region == countyCode) {
                            successFunction(provinceData, cityData, cityDetailData)
                            break@label

                        }
                    }
                }
            }
        }
    }

    /**
     * A null cityCode matches cities whose code is null.
     */
    fun getProvinceCodeFromCityCode(cityCode: String?, successFunction: (String) -> Unit) {
        getArea(ProvinceDataType::class.java) { provinceDataList ->
            label@ for (provinceData in provinceDataList) {
                for (cityData in provinceData.cities) {
                    if (cityData.code == cityCode) {
                        // When the matching province has a null code, continue moves on to the
                        // next city, so the search goes on instead of calling back with null.
                        successFunction(provinceData.code ?: continue)
                        break@label
                    }
                }
            }
        }
    }

    /**
     * Calls back only when exactly one province has this code; no match and duplicate codes both
     * give no callback.
     */
    fun getProvinceNameByCode(code: String, successFunction: (String) -> Unit) {
        getArea(ProvinceDataType::class.java) { provinceDataList ->
            val tempList = provinceDataList.filter {
                it.code == code
            }
            if (tempList.isNotEmpty() && tempList.size == 1) {
                successFunction(tempList[0].name.toString())
            }
        }
    }

    /**
     * 根据传入的cityCodeList集合，返回对应省份{省份code ： cityCode集合}的map数据
     */
    fun getProvinceCodeFromCityCodes(
        cityCode: ArrayList<String>?,
        successFunction: (MutableMap<String, List<String>>) -> Unit
    ) {
        // A null or empty input returns before any query, so the callback is never invoked.
        val provinceCode = hashMapOf<String, List<String>>()
        if (cityCode.isNullOrEmpty()) {
            return
        }
        getArea(ProvinceDataType::class.java) { result ->
            scope.launch(Dispatchers.Default) {
                // The grouping runs in a new coroutine on the Default dispatcher, because getArea
                // delivers results on the main thread. Codes [c1, c2] both under province P give
                // {P: [c1, c2]}.
                for (provinceData in result) {
                    val tempCityList = mutableListOf<String>()
                    for (cityData in provinceData.cities) {
                        if (cityCode.contains(cityData.code)) {
                            tempCityList.add(cityData.code ?: continue)
                        }
                    }
                    // Only provinces with a non-null code and at least one matching city become
                    // map keys.
                    if (!provinceData.code.isNullOrEmpty() && tempCityList.isNotEmpty()) {
                        provinceCode[provinceData.code!!] = tempCityList
                    }
                }
                // The finished map is handed back on the main thread, once, even when it is empty.
                withContext(Dispatchers.Main) {
                    successFunction(provinceCode)
                }
            }
        }
    }

    /**
     * Returns the digest as lowercase hex, two characters per byte, so the string always has 32
     * characters. It returns an empty string if the MD5 algorithm is unavailable.
     */
    fun md5(text: String): String {
        var result = ""
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(text.toByteArray())
            val sb = StringBuffer()
            digest.forEach {
                // Masking with 0xff turns a signed byte into 0–255: byte -1 gives "ff", and byte
                // 10 gives "a", which the next step pads to "0a".
                val hex = Integer.toHexString(0xff and it.toInt())
                if (hex.length < 2) {
                    sb.append(0)
                }
                sb.append(hex)
            }
            result = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result
    }
    /**
     * Copies the code and name into the pair type used by the first-letter groups and the default
     * lists.
     */
    private fun AreaJsonEntity.toCodeNamePair() = DefaultAreaDataType(this.code, this.name)
    
    /**
     * Each direct child of this entry becomes a county of the new city.
     */
    private fun AreaJsonEntity.toCityData(): CityDataType {
        return CityDataType().apply {
            this.code = this@toCityData.code
            this.name = this@toCityData.name
            this@toCityData.subList?.forEach { this.counties.add(it.toCountyData()) }
        }
    }

    /**
     * With isSpecialCity, a child named in SPECIAL_CITIES is not added itself; its children become
     * the province's cities, and each of them brings its own children as counties.
     */
    private fun AreaJsonEntity.toProvinceData(isSpecialCity: Boolean): ProvinceDataType {
        return ProvinceDataType().apply {
            code = this@toProvinceData.code
            name = this@toProvinceData.name
            subList?.forEach {
                if (isSpecialCity && SPECIAL_CITIES.contains(it.name)) {
                    it.subList?.forEach {
                        this.cities.add(it.toCityData())
                    }
                } else {
                    cities.add(it.toCityData())
                }
            }
        }
    }

    /**
     * Stores the entry code in region and the name in subRegion; the county lookups compare
     * against these two fields.
     */
    private fun AreaJsonEntity.toCountyData(): CountyDataType {
        return CountyDataType().apply {
            this.region = this@toCountyData.code
            this.subRegion = this@toCountyData.name
        }

    }

    /**
     * The fixed cache key under which initAreaKit stores the parsed tree and getArea reads it.
     */
    private val AREA_JSON_TO_LIST_KEY : String = "area_json_to_list_key"
}
