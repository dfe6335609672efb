/*
 * Loads the bound phone info as soon as the view model is created and decodes the masked phone
 * number. It then passes the result to handleApiData with phoneInfo, and errors go to postError.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BindPhoneInfo
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class SettingSafeViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val settingRepository: AccountSettingRepository by lazy { AccountSettingRepository() }

    val phoneInfo = MutableLiveData<BindPhoneInfo>()

    init {
        loadPhoneInfo()
    }

    // The encrypted phone is Base64 with six filler characters inserted after the first three
    private fun decryptPhone(encryptPhone: String): String {
        val first3Chars = encryptPhone.substring(0, 3)
        // Taking the string from index 9 skips indices 3 to 8, so a 20-character input yields 3 +
        // 11 = 14 characters to decode. An input shorter than 9 characters makes substring throw.
        val last4Chars = encryptPhone.substring(9)
        val decryptString = first3Chars + last4Chars
        val bytes = Base64.decode(decryptString, Base64.NO_WRAP)
        return String(bytes)
    }

    fun loadPhoneInfo() {
        viewModelScope.launch {
            val response = settingRepository.getPhoneInfo()
            if (response is Result.Success) {
                val data = response.data.data
                // An empty phone is passed on unchanged, since taking its substrings would throw.
                if (data.phone.isNotEmpty()) {
                    data.phone = decryptPhone(data.phone)
                }
                handleApiData(response.data, phoneInfo)
            }
            if (response is Result.Error) {
                postError(response.exception)
            }
        }
    }
}
