/*
 * Drives a phone verification screen: it loads area codes and reservation info through
 * PhoneVerifyCodeRepository, sends verification codes under a 60-second countdown, and submits
 * reservations or a designer's phone verification. Each request runs in viewModelScope and reports
 * back through LiveData fields the screen observes, with failures sent to errorLiveData, to
 * postError or shown as a toast. The countdown timer is shared state: sendVerifyCode replaces it,
 * while resetCountDown, onCleared and a failed send cancel it. Loading reserve info decrypts the
 * phone into currentPhone and masks it in the posted info.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.CountryCode
import com.entity.DecorationCompanyReserveInfo
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.Result
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.model.ChatRepository
import com.lorroro.m.ui.account.model.PhoneVerifyCodeRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class PhoneVerifyCodeViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val phoneVerifyCodeRepository: PhoneVerifyCodeRepository by lazy { PhoneVerifyCodeRepository() }
    private val chatRepository: ChatRepository by lazy { ChatRepository() }

    /**
     * Set to the wall-clock time 60 seconds after a send starts; sending at 1,000,000 ms gives
     * 1,060,000.
     */
    var endTime: Long = 0
    /**
     * Holds only the latest countdown; sendVerifyCode cancels the old one before replacing it, so
     * two timers never post to millisUntilFinishedLiveData at once.
     */
    private var timer: CountDownLiveTimer? = null
    /**
     * Gets the remaining milliseconds on each tick, and 0 when the countdown finishes, is reset or
     * the send fails.
     */
    val millisUntilFinishedLiveData = MutableLiveData<Long>()  //验证码倒计时

    /**
     * Posted with a fresh Any purely as a signal that countryCodes has been refilled; observers
     * read the list itself.
     */
    val areaCodeLoadedLiveData = MutableLiveData<Any>()
    val areaCodeLiveData = MutableLiveData<String>("86")
    var countryCodes = mutableListOf<CountryCode>()
    var countryNames = mutableListOf<String>()

    val verifiedPhoneLiveData = MutableLiveData<String>()
    var currentPhone: String? = null;  //解密后的手机号
    val reserveSuccessLiveData = MutableLiveData<Any>()

    val codeSentLiveData = MutableLiveData<Any>()
    val reserveInfoLiveData = MutableLiveData<DecorationCompanyReserveInfo>()


    val errorLiveData = MutableLiveData<Throwable>()


    /**
     * Posting 0 puts observers in the same idle state as a finished timer.
     */
    fun resetCountDown() {
        timer?.cancel()
        millisUntilFinishedLiveData.postValue(0)
    }

    /**
     * Cancelling here stops ticks from posting after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Forwards each CountDownTimer callback into the given LiveData with postValue; onFinish posts
     * 0L instead of leaving the last tick value.
     */
    class CountDownLiveTimer(millisInFuture: Long, countDownInterval: Long, private val millisUntilFinishedLiveData: MutableLiveData<Long>)
        : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            millisUntilFinishedLiveData.postValue(0L)
        }

        override fun onTick(millisUntilFinished: Long) {
            millisUntilFinishedLiveData.postValue(millisUntilFinished)
        }
    }

    /**
     * On success, the contents of countryCodes are replaced in place rather than the reference, so
     * holders of the list see the new entries; on failure nothing is posted and the old entries
     * stay.
     */
    fun loadAreaCodes() {
        viewModelScope.launch {
            val result = phoneVerifyCodeRepository.getAreaCodeList()

            if (result is Result.Success) {
                countryCodes.clear()
                countryCodes.addAll(result.data.data.code2country)
                areaCodeLoadedLiveData.postValue(Any())
            }
        }
    }

    /**
     * The phone arrives encrypted; it is decrypted with the app's signature key and kept unmasked
     * in currentPhone, and the info object is changed to the masked form before handleApiData
     * posts it.
     */
    fun loadReserveInfo(serviceType: Int, decoUid: String?, actId: String?) {
        viewModelScope.launch {
            val result = phoneVerifyCodeRepository.getReserveInfo(serviceType, decoUid, actId)

            if (result is Result.Success) {
                val info = result.data.data
                if (!info.phone.isNullOrEmpty()) {
                    val app = JApplication.getInstance()
                    val signatureKey = SignatureUtils.getSignatureKey(app.applicationContext)
                    currentPhone = HHZJNILibUtils.decryptPhone(info.phone, signatureKey)
                    // If decryption yields null or empty, info.phone keeps the value as received.
                    if (!currentPhone.isNullOrEmpty()) {
                        // The mask keeps the first 3 and last 4 digits (13812345678 ->
                        // 138****5678). currentPhone keeps the full decrypted number.
                        val maskedPhone =
                            currentPhone?.take(3) + "****" + currentPhone?.takeLast(4)
                        info.phone = maskedPhone
                    }
                }
                handleApiData(result.data,reserveInfoLiveData)
            }

            if (result is Result.Error) {
                handleError(result.exception, errorLiveData)
            }
        }
    }

    /**
     * A non-null empty phone returns at once, but a null phone still sends. The countdown starts
     * before the request so the screen reacts immediately; 60000 ms at a 1000 ms interval gives
     * about one tick per second.
     */
    fun sendVerifyCode(areaCode: String?, phone: String?, codeType: Int, actFrom: String?) {
        if (phone != null && phone.isEmpty()) return

        viewModelScope.launch {
            endTime = System.currentTimeMillis() + 60000
            timer?.cancel()
            timer = CountDownLiveTimer(60000L, 1000L, millisUntilFinishedLiveData)
            timer?.start()

            val result = phoneVerifyCodeRepository.sendCode(areaCode, phone, codeType, actFrom)

            // Cancelling and posting 0 lets the user request a new code at once.
            if (result is Result.Error) {
                postError(result.exception)
                timer?.cancel()
                millisUntilFinishedLiveData.postValue(0)
            }

            if (result is Result.Success) {
                codeSentLiveData.postValue(Any())
            }
        }
    }

    /**
     * On success, posts the phone that was submitted, and the toast text depends on whether
     * activityId is null or empty.
     */
    fun submitReserveInfo(serviceType: String?, decoUid: String?, phone: String?, code: String?, activityId: String?) {
        viewModelScope.launch {
            val result = phoneVerifyCodeRepository.setReserveInfo(serviceType, decoUid, phone, code, activityId)

            if (result is Result.Success) {
                onApiResult(result.data)
                reserveSuccessLiveData.postValue(phone)

                if (activityId.isNullOrEmpty()) {
                    ToastUtil.showToastText(getApplication<Application>(), "预约成功")
                } else {
                    ToastUtil.showToastText(getApplication<Application>(), "领取成功，装修公司稍后会和你沟通活动细节")
                }
            }

            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    /**
     * Success posts the phone passed in, not one taken from the response; failure shows only a
     * toast and does not touch errorLiveData.
     */
    fun verifyPhoneByDesigner(phone: String?, verifyCode: String?) {
        viewModelScope.launch {
            val result = phoneVerifyCodeRepository.verifyPhoneByDesigner(phone, verifyCode)

            if (result is Result.Success) {
                onApiResult(result.data)
                verifiedPhoneLiveData.postValue(phone)
            }

            if (result is Result.Error) {
                ToastUtil.showToastText(getApplication<Application>(), "验证失败")
            }
        }
    }
}
