/*
 * Fetches a user's phone number and a virtual phone number from VirtualPhoneApi and publishes the
 * results through LiveData for the UI to observe. Callers set token, userId and optionally phone
 * before calling. fetchUserPhone overwrites phone with the parsed number, so running it first
 * sends that number with the virtual-phone request. Both requests run in viewModelScope and post
 * their results.
 */
package com.lorroro.m.ui.decorationCompany.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.VirturlPhone
import com.lorroro.lib.utils.PhoneUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.result.Result
import com.lorroro.m.ui.data.api.VirtualPhoneApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

open class DecorationVirtualPhoneViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val apiService by lazy { VirtualPhoneApi() }

    val phoneTextLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Throwable>()
    val virtualPhoneLiveData = MutableLiveData<String>()

    var token: String? = ""
    var phone: String? = ""
    var userId: String? = ""

    var fromAnalysisInfo: FromAnalysisInfo? = null

    fun fetchVirtualPhone() {
        viewModelScope.launch {
            when (val v = apiService.getVirtualPhone(token, phone, userId)) {
                is Result.Ok<ApiModel<VirturlPhone>> -> {
                    virtualPhoneLiveData.postValue(v.value.data.virtual_phone)
                }
                is Result.Error -> {
                    // Failures go to handleError; no LiveData in this class is updated on this
                    // path.
                    v.error.handleError()
                }
            }
        }
    }

    fun fetchUserPhone() {
        viewModelScope.launch {
            when (val v = apiService.getUserInfo(userId)) {
                is Result.Ok<ApiModel<HZUserInfo>> -> {
                    v.value.onApiResult()
                    phone = PhoneUtils.parse(v.value.data.phone)
                    // Numbers longer than 8 characters are split into 3, 4 and the rest, so
                    // 13812345678 becomes "138 1234 5678". The length check keeps substring(3, 7)
                    // in range. Null, empty or shorter numbers post a bare Throwable to
                    // errorLiveData.
                    if (phone?.isNotEmpty() == true && (phone?.length ?: -1) > 8) {
                        phoneTextLiveData.postValue("${phone?.substring(0, 3)} ${phone?.substring(3, 7)} ${phone?.substring(7)}")
                    } else {
                        errorLiveData.postValue(Throwable())
                    }
                }
                is Result.Error -> {
                    v.error.handleErrorState(errorLiveData)
                }
            }
        }
    }
}
