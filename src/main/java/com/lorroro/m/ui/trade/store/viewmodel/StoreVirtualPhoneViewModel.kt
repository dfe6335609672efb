/*
 * Fetches a user's phone and a virtual phone through StorePhoneRepository in viewModelScope.
 * fetchUserPhone sends verifyCode, decrypts the returned phone, stores it in phone and posts a
 * spaced form to formattedPhone. If the decrypted value is null or 8 characters or fewer, it posts
 * to error instead. fetchVirtualPhone sends phone and verifyCode and posts virtual_phone, so phone
 * should be set before it runs. Result values that are neither Success nor Error are ignored in
 * both methods.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.web.core.Result
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.trade.store.model.repository.StorePhoneRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

open class StoreVirtualPhoneViewModel(application: Application) : BaseAndroidViewModel(application) {


    private val phoneVerifyCodeRepository by lazy {
        StorePhoneRepository()
    }


    var phone: String? = ""
    var virtualPhone: MutableLiveData<String> = MutableLiveData()
    var formattedPhone: MutableLiveData<String> = MutableLiveData()
    var verifyCode: String? = ""
    var error: MutableLiveData<Throwable> = MutableLiveData()
    var analysisInfo: FromAnalysisInfo? = null


    fun fetchVirtualPhone() {

        viewModelScope.launch {
            when (val result = phoneVerifyCodeRepository.getVirtualPhone(phone, verifyCode)) {
                is Result.Success -> {
                    val virtualPhoneData = result.data.data
                    virtualPhone.postValue(virtualPhoneData.virtual_phone)
                }

                is Result.Error -> {
                    // A failure here goes to the base handleError, not to the error LiveData as in
                    // fetchUserPhone.
                    handleError(result.exception)
                }

                else -> {}
            }
        }

    }


    fun fetchUserPhone() {

        viewModelScope.launch {
            when (val result = phoneVerifyCodeRepository.getUserPhone(verifyCode)) {
                is Result.Success -> {
                    handleApiModel(result.data, null)
                    val phoneEncrpt = result.data.data.phone
                    // The decryption key comes from the app's signing signature via
                    // SignatureUtils.
                    phone = HHZJNILibUtils.decryptPhone(phoneEncrpt, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))

                    // A null phone maps to -1, so it falls into the error branch.
                    val phoneLen = phone?.length ?: -1
                    if (phoneLen > 8) {
                        // The length check above keeps substring(3, 7) in range; for example,
                        // "12345678901" becomes "123 4567 8901".
                        val text = "${phone?.substring(0, 3)} ${phone?.substring(3, 7)} ${phone?.substring(7)}"
                        formattedPhone.postValue(text)
                    } else {
                        // A bare Throwable with no message only signals that the phone was too
                        // short to format.
                        error.postValue(Throwable())
                    }
                }

                is Result.Error -> {
                    postError(result.exception, error)
                }

                else -> {}
            }
        }

    }

}
