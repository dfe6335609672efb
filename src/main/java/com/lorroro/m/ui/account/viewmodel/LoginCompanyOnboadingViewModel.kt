/*
 * A ViewModel for company onboarding that loads the signed-in user's info and the company's
 * service settings, and sends edits back through DecorationCompanyRepository. Building it starts
 * the user-info request in viewModelScope, then reads and parses the bundled area list from a raw
 * resource into areas. loadCompanyService fills companyService. submitCompanyServiceByType turns a
 * CompanyService into request strings and sends only the field group picked by a type code.
 * Outcomes reach observers through LiveData: userInfoUpdated, loading, companyServiceResult and
 * companyServiceFragmentResult. The userInfo and companyService properties are replaced from
 * coroutines, so readers should wait for the matching LiveData signal.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.annimon.stream.Stream
import com.entity.CompanyService
import com.entity.HZUserInfo
import com.entity.JsonAreaEntity
import com.entity.ServiceInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AccountUtils

import kotlinx.coroutines.launch

class LoginCompanyOnboadingViewModel(application: Application) : BaseAndroidViewModel(application) {
    public var initialized = false
    //直辖市与特别行政区名称
    private val provinces =
            arrayOf("澳门", "北京", "重庆", "上海", "天津", "香港")
    /**
     * Starts empty and is replaced by the parsed list in init, so it is filled by the time the
     * constructor returns.
     */
    var areas = ArrayList<JsonAreaEntity.AreasInfo>()

    /**
     * Lazy, but it is first used during construction, because init calls loadUserInfoForInit.
     */
    private val settingRepository: AccountSettingRepository by lazy { AccountSettingRepository() }

    private val serviceRepository: DecorationCompanyRepository by lazy { DecorationCompanyRepository() }

    var userInfo = HZUserInfo()
    var companyService = CompanyService()

    /**
     * Carries a bare Any() on both success and failure, so observers should read it as "load
     * finished" and then check userInfo, not read the posted value.
     */
    val userInfoUpdated = MutableLiveData<Any?>()

    val refreshSignal = MutableLiveData<Any?>()

    /**
     * Set to true only by the initial user-info load; loadCompanyService only ever posts false.
     */
    val loading = MutableLiveData<Boolean>()

    val companyServiceResult =
            MutableLiveData<String?>()

    val companyServiceFragmentResult =
            MutableLiveData<String?>()

    /**
     * The user-info request is only launched here, so the raw area file is read and parsed on the
     * constructing thread while that request runs.
     */
    init {
        loadUserInfoForInit()
        val jsonString: String =
                FileUtils2.readRawAsString(
                        getApplication(),
                        R.raw.areawithindex
                )
        val jsonObject: JsonAreaEntity =
                GsonFactory.getSingletonGson().fromJson(jsonString, JsonAreaEntity::class.java)
        areas = jsonObject.data
    }

    /**
     * On failure userInfo keeps its default HZUserInfo(), yet userInfoUpdated still fires and
     * loading is cleared, so the screen never stays stuck loading.
     */
    private fun loadUserInfoForInit() {
        viewModelScope.launch {
            loading.postValue(true)
            val result = settingRepository.getUserInfo()
            result.onSuccess {
                userInfo = it.data.user_info
                userInfoUpdated.postValue(Any())
                loading.postValue(false)
            }.onError {
                userInfoUpdated.postValue(Any())
                loading.postValue(false)
            }
        }
    }

    private suspend fun loadUserInfo(): Boolean {
        val result = settingRepository.getUserInfo()
        if (result is Result.Success) {
            val packageData = result.data.data.packageUsreInfo()
            if (packageData != null) {
                userInfo = packageData
                AccountUtils.updateUserInfo(userInfo)
                return true
            }
        } else if (result is Result.Error) {
            postError(result.exception)
        }
        return false
    }

    /**
     * Does not post loading=true itself. On error checkModels() is called with no result and
     * companyService keeps its previous value.
     */
    fun loadCompanyService() {
        viewModelScope.launch {
            val result = serviceRepository.getServiceInfo()
            result.onSuccess {
                companyService = it.data
                checkModels(it)
                loading.postValue(false)
            }.onError {
                checkModels()
                loading.postValue(false)
            }
        }
    }

    private fun isServiceSelected(service: ServiceInfo) = service.selected

    private fun collectServiceId(ids: ArrayList<Int>, service: ServiceInfo) {
        ids.add(service.id)
    }

    /**
     * Builds the text from ArrayList.toString in list order. For example, selected services with
     * ids 3 and 7 give "[3, 7]", and a list with nothing selected gives "[]".
     */
    fun joinSelectedServiceIds(list: List<ServiceInfo>): String {
        val ids = arrayListOf<Int>()
        Stream.of(list).filter(::isServiceSelected).forEach {
            collectServiceId(
                    ids,
                    it
            )
        }
        return ids.toString()
    }

    fun serializeServicePrice(price: HZUserInfo.ServicePrice?): String {
        val gson = GsonFactory.getGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        price?.avg_min_price = price?.avg_min_price?.removeSuffix(".0")
        price?.avg_max_price = price?.avg_max_price?.removeSuffix(".0")
        gson.toJson(price)
        return gson.toJson(price)
    }

    /**
     * On failure the error goes through postError, so companyServiceResult only ever receives successful
     * responses.
     */
    fun submitCompanyService(
            deco_mode: String,
            deco_house_scope: String,
            service_tag: String,
            service_price: String,
            profile: String?,
            main_area: String?,
            is_refer_decoration: Int,
            type: Int
    ) {
        // checkModels(it) runs before the result is posted, so any checking it does happens ahead
        // of observers seeing the data.
        viewModelScope.launch {
            val result = serviceRepository.setServiceInfo(
                    deco_mode,
                    deco_house_scope,
                    service_tag,
                    service_price,
                    profile,
                    main_area,
                    is_refer_decoration,
                    type
            )
            result.onSuccess {
                checkModels(it)
                companyServiceResult.postValue(it.data)
            }.onError { postError(it) }
        }
    }

    /**
     * A null service sends nothing, and so does any type outside 0 to 7. Every branch passes
     * is_refer_decoration and the type through unchanged.
     */
    fun submitCompanyServiceByType(service: CompanyService?, type: Int) {
        if (service != null) {
            GsonFactory.getGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            when (type) {
                // Type 0 sends every field together. For example, if deco_mode has ids 2 and 5
                // selected, the first argument is "[2, 5]".
                0 -> submitCompanyService(
                    joinSelectedServiceIds(service.deco_mode),
                    joinSelectedServiceIds(service.deco_house_scope),
                    joinSelectedServiceIds(service.service_tag),
                    serializeServicePrice(service.service_price),
                        service.profile,
                        service.main_area_code,
                        service.is_refer_decoration,
                        type
                )

                // Types 1 to 6 each fill exactly one field: 1 deco_mode, 2 deco_house_scope, 3
                // service_tag, 4 service_price, 5 profile, 6 main_area_code. Every other string
                // field goes as "".
                1 -> submitCompanyService(
                    joinSelectedServiceIds(service.deco_mode),
                    "",
                    "",
                    "",
                    "",
                        "",
                        service.is_refer_decoration,
                        type
                )

                2 -> submitCompanyService(
                    "",
                    joinSelectedServiceIds(service.deco_house_scope),
                    "",
                    "",
                    "",
                        "",
                        service.is_refer_decoration,
                        type
                )

                3 -> submitCompanyService(
                    "",
                    "",
                    joinSelectedServiceIds(service.service_tag),
                    "",
                    "",
                        "",
                        service.is_refer_decoration,
                        type
                )

                4 -> submitCompanyService(
                    "",
                    "",
                    "",
                    serializeServicePrice(service.service_price),
                    "",
                        "",
                        service.is_refer_decoration,
                        type
                )

                5 -> submitCompanyService(
                    "",
                    "",
                    "",
                    "",
                        service.profile,
                        "",
                        service.is_refer_decoration,
                        type
                )

                6 -> submitCompanyService(
                    "",
                    "",
                    "",
                    "",
                    "",
                        service.main_area_code,
                        service.is_refer_decoration,
                        type
                )

                // Type 7 sends all string fields as "", so only is_refer_decoration and the type
                // carry data.
                7 -> submitCompanyService(
                    "",
                    "",
                    "",
                    "",
                    "",
                        "",
                        service.is_refer_decoration,
                        type
                )

            }
        }
    }

    /**
     * This sends the same request as submitCompanyService but reports to
     * companyServiceFragmentResult, so the two observers stay separate. Failures go through
     * postError here too.
     */
    fun submitCompanyServiceFragment(
            deco_mode: String,
            deco_house_scope: String,
            service_tag: String,
            service_price: String,
            profile: String?,
            main_area: String?,
            is_refer_decoration: Int,
            type: Int
    ) {
        // Each call launches its own coroutine, so quick repeated submits can finish in any order.
        // Because postValue keeps only the latest pending value, observers may see just the last
        // one that lands.
        viewModelScope.launch {
            val result = serviceRepository.setServiceInfo(
                    deco_mode,
                    deco_house_scope,
                    service_tag,
                    service_price,
                    profile,
                    main_area,
                    is_refer_decoration,
                    type
            )
            // This has the same success path as submitCompanyService, so a change to how results
            // are checked or posted usually belongs in both methods.
            result.onSuccess {
                checkModels(it)
                companyServiceFragmentResult.postValue(it.data)
            }.onError { postError(it) }
        }
    }

}
