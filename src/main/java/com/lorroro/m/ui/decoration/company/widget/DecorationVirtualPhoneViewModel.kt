/*
 * Loads a user's phone number and a virtual number from ApiService in viewModelScope coroutines,
 * and publishes the results through LiveData. fetchUserPhone stores the converted number in
 * userPhone. It then posts a grouped form to maskedPhone, or posts to errorLiveData on failure.
 * getVirtualPhone sends designerId, userPhone and userId as they are when it is called. So it
 * includes the fetched number only after fetchUserPhone has succeeded, and before that it sends
 * the initial empty string.
 */
package com.lorroro.m.ui.decoration.company.widget

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.lorroro.lib.utils.PhoneUtils
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.data.service.ApiService
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

open class DecorationVirtualPhoneViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val apiService by lazy { ApiService() }

    var fromAnalysisInfo: FromAnalysisInfo? = null
    var userPhone: String? = ""
    var designerId: String? = ""
    var userId: String? = ""
    val maskedPhone = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Throwable>()
    val virtualPhoneLiveData = MutableLiveData<String>()

    fun getVirtualPhone() {
        viewModelScope.launch {
            when (val result = apiService.getVirtualPhone(designerId, userPhone, userId)) {
                is Result.Success -> virtualPhoneLiveData.postValue(result.data.data.virtual_phone)
                is Result.Error -> handleError(result.exception)
            }
        }
    }

    fun fetchUserPhone() {
        viewModelScope.launch {
            when (val result = apiService.getUserPhone(userId)) {
                is Result.Success -> {
                    handleApiModel(result.data)

                    userPhone = PhoneUtils.convert(result.data.data.phone)
                    // Requiring more than eight characters keeps substring(3, 7) and substring(7)
                    // in range, so 12345678901 becomes 123 4567 8901.
                    if (userPhone?.isNotEmpty() == true && (userPhone?.length ?: -1) > 8) {
                        // Split into groups of 3, 4 and the rest
                        val maskedPhoneValue = userPhone?.substring(0, 3) + " " + userPhone?.substring(
                            3, 7) + " " + userPhone?.substring(7)

                        maskedPhone.postValue(maskedPhoneValue)
                    } else {
                        // A null, empty or too-short number posts a Throwable that has no message.
                        errorLiveData.postValue(Throwable())
                    }
                }
                is Result.Error -> handleError(result.exception, errorLiveData)
            }
        }
    }
}
