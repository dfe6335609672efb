/*
 * Holds a user's phone number and gets a virtual number for it through PhoneVerifyCodeRepository,
 * passing each result to the screen through LiveData. fetchUserPhone decrypts the number returned
 * by the server and stores it in userPhone. createVirtualPhone and fetchVirtualPhone then encrypt
 * userPhone and send it with companyId, requirementId and orderUid, so the caller sets those
 * fields first. Every call runs in viewModelScope and uses postValue, so observers get results on
 * the main thread.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.VirturlPhone
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserType
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.account.core.type.UserType
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.account.model.PhoneVerifyCodeRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class DecorationVirtualPhoneViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val phoneVerifyCodeRepository by lazy {
        PhoneVerifyCodeRepository()
    }

    /**
     * Holds the plain, decrypted number; it stays an empty string until fetchUserPhone succeeds or
     * a caller sets it.
     */
    var userPhone: String? = ""
    var companyId: String? = ""
    var requirementId: String? = ""
    var orderUid: String? = ""
    var virtualPhoneStatus: Int? = 0
    var fromAnalysisInfo: FromAnalysisInfo? = null
    var userPhoneLiveData = MutableLiveData<String?>()
    /**
     * Gets a bare Throwable when the decrypted phone is empty, or the repository exception through
     * postErrorTo.
     */
    var errorLiveData = MutableLiveData<Throwable>()
    var virtualPhoneLiveData = MutableLiveData<String?>()
    var expireTimeLiveData = MutableLiveData<String?>()
    var virtualPhoneInfoLiveData = MutableLiveData<VirturlPhone?>()
    var reportRemindLiveData = MutableLiveData<VirturlPhone?>()

    /**
     * 检查并获取虚拟电话信息
     */
    fun loadVirtualPhoneInfo(userUid: String?) {
        viewModelScope.launch {
            // Any result other than Success posts null, so observers treat null as no virtual
            // phone info.
            val result = phoneVerifyCodeRepository.checkIsPie(userUid)

            if (result is Result.Success) {
                virtualPhoneInfoLiveData.postValue(result.data.data)
            } else {
                virtualPhoneInfoLiveData.postValue(null)
            }
        }
    }

    /**
     * 虚拟电话生成
     */
    fun createVirtualPhone() {
        viewModelScope.launch {
            val phone = HHZJNILibUtils.encryptionPhone(userPhone)
            val result = when {
                // Designers and decoration companies pass orderUid as the first id and an empty
                // third id. Other users swap them, for example ("", phone, orderUid, companyId,
                // requirementId).
                currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY ->
                    phoneVerifyCodeRepository.createDesignerVirtualPhone(orderUid, phone, "", companyId, requirementId)

                else -> phoneVerifyCodeRepository.createDesignerVirtualPhone("", phone, orderUid, companyId, requirementId)
            }

            // The number and its expiry time go to separate LiveData, so the screen can observe
            // each one on its own.
            if (result is Result.Success) {
                val virtualPhoneInfo = result.data.data as VirturlPhone
                virtualPhoneLiveData.postValue(virtualPhoneInfo.virtual_phone)
                expireTimeLiveData.postValue(virtualPhoneInfo.virtual_expire_time)
            }
            // Only a toast is shown on error and no LiveData changes, so observers keep the last
            // number they got.
            if (result is Result.Error) {
                ToastUtil.showToastText(JApplication.getInstance().appContext, "网络异常，请稍后重试")
            }
        }
    }

    /**
     * 拉取虚拟电话上报提示信息
     */
    fun fetchReportRemind(userUid: String?) {
        viewModelScope.launch {
            // Sends the current account's uid together with the other user's uid.
            val result = phoneVerifyCodeRepository.getTieReportRemind(currentUserInfo().uid, userUid)

            if (result is Result.Success) {
                reportRemindLiveData.postValue(result.data.data)
            } else {
                reportRemindLiveData.postValue(null)
            }
        }
    }

    fun fetchUserPhone() {
        viewModelScope.launch {
            when (val result = phoneVerifyCodeRepository.getUserPhone(orderUid)) {
                is Result.Success -> {
                    val apiModel = result.data
                    // The returned user info is cached before its phone field is decrypted.
                    AccountCacheManager.saveUserInfo(apiModel.data)
                    val phoneStr = (apiModel.data as HZUserInfo).phone
                    val context = JApplication.getInstance().applicationContext
                    // Decrypts with a key taken from the app's signature and keeps the result in
                    // userPhone for later create and fetch calls.
                    userPhone = HHZJNILibUtils.decryptPhone(phoneStr, SignatureUtils.getSignatureKey(context))
                    if (!userPhone.isNullOrEmpty()) {
                        userPhoneLiveData.postValue(userPhone)
                    } else {
                        // An empty or null result counts as an error even though the request
                        // succeeded.
                        errorLiveData.postValue(Throwable())
                    }
                }

                is Result.Error -> {
                    postErrorTo(result.exception, errorLiveData)
                }
                else -> {
                }
            }
        }
    }

    fun fetchVirtualPhone() {
        viewModelScope.launch {
            val phone = HHZJNILibUtils.encryptionPhone(userPhone)
            val result = when {
                // Only decoration companies put orderUid in the fourth slot. Designers fall to the
                // else branch here, unlike in createVirtualPhone, where they share the company
                // branch.
                currentUserType() == UserType.DECORATION_COMPANY -> phoneVerifyCodeRepository.getVirtualPhone(
                    companyId,
                    phone,
                    "",
                    orderUid,
                    requirementId
                )

                else -> phoneVerifyCodeRepository.getVirtualPhone(companyId, phone, orderUid, "", requirementId)
            }


            // Success updates the same two LiveData as createVirtualPhone, but errors go through
            // postError instead of a toast.
            when (result) {
                is Result.Success -> {
                    val apiModel = result.data
                    val virtualPhoneInfo = apiModel.data as VirturlPhone
                    virtualPhoneLiveData.postValue(virtualPhoneInfo.virtual_phone)
                    expireTimeLiveData.postValue(virtualPhoneInfo.virtual_expire_time)
                }

                is Result.Error -> postError(result.exception)
                else -> {
                }
            }
        }
    }
}
