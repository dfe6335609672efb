/*
 * Binds a phone number to the current account and reads or updates the user's extended chat info.
 * Results go out as EventBus TypeResultEvent posts and LiveData values; the event type is 1 for
 * the bind, 2 for the extended-info update and 3 for a failed token callback. When a token
 * callback reaches PhoneTokenListener with the success code, it fills loginRequest and passes the
 * token to bindPhone. bindPhone, loadUserExtendInfo and updateUserExtendInfo each run one
 * repository call in viewModelScope and branch on Result.Success or Result.Error.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.entity.ChatInfo
import com.entity.HZUserInfo
import com.entity.LoginRequest
import com.lorroro.account.api.currentUserInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.event.TypeResultEvent
import com.lorroro.m.im.model.ChatRepository
import com.lorroro.m.ui.account.model.AccountLoginRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BindPhoneViewModel(application: Application) : BaseAndroidViewModel(application) {
    companion object {
        /**
         * Every branch of the listener reacts only to this tokenType; callbacks with any other
         * type post nothing and bind nothing.
         */
        const val BIND_PHONE_TYPE = 2
    }

    private val accountRepository by lazy {
        AccountLoginRepository()
    }

    private val imRepository by lazy {
        ChatRepository()
    }

    val phoneListener by lazy {
        PhoneTokenListener()
    }

    val oauthPhoneHelper: AuthnHelper by lazy {
        AuthnHelper.getInstance(application)
    }

    var source: String = "default"

    var phone: String? = ""
        set(value) {
            field = value
        }

    private var userInfo0: HZUserInfo? = null


    var userInfo: HZUserInfo?
        get() = userInfo0
        set(value) {
            userInfo0 = value
        }

    val typeLiveData = MutableLiveData<Int>()

    val messageLiveData = MutableLiveData<String>()

    val loginRequest = LoginRequest()

    inner class PhoneTokenListener : TokenListener {
        override fun onGetTokenComplete(tokenType: Int, jsonObj: JSONObject?) {

            // A null JSON object, or one without resultCode, counts as failure and posts
            // TypeResultEvent(3, false).
            if (jsonObj != null && jsonObj.has("resultCode")) {
                when {
                    // Only resultCode 103000 counts as success; securityphone and token are then
                    // read from the JSON and the token is passed on to the bind.
                    jsonObj.getString("resultCode") == "103000" -> {
                        when (tokenType) {
                            BIND_PHONE_TYPE -> {
                                with(loginRequest) {
                                    type = "phone_token"
                                    phone = jsonObj.getString("securityphone")
                                    token = jsonObj.getString("token")

                                    // bindPhone launches a coroutine, so this callback returns
                                    // before the bind finishes; its outcome arrives later as
                                    // TypeResultEvent type 1.
                                    bindPhone(loginRequest.token)
                                }
                            }
                        }
                    }

                    else -> {
                        when (tokenType) {
                            BIND_PHONE_TYPE -> {
                                // Any other code posts failure event 3, except 200020, which posts
                                // nothing.
                                if (jsonObj.getString("resultCode") != "200020") {
                                    EventBus.getDefault().post(TypeResultEvent(3, false))
                                }
                            }
                        }
                    }
                }
            } else {
                when (tokenType) {
                    BIND_PHONE_TYPE -> EventBus.getDefault().post(TypeResultEvent(3, false))
                }

            }

        }
    }

    fun bindPhone(token: String?) {
        viewModelScope.launch {
            val result = accountRepository.bindPhoneByToken(token)
            // On success the current user's bindPhone is set to "1" before TypeResultEvent(1,
            // true) is posted, so handlers of that event already see the bound state.
            if (result is Result.Success) {
                LogUtils.error("zouxipu", "444444a")
                currentUserInfo().let {
                    it.bindPhone = "1"
                }
                EventBus.getDefault().post(TypeResultEvent(1, true))

            }
            // A result that is neither Success nor Error posts no event.
            if (result is Result.Error) {
                LogUtils.error("zouxipu", "444444b")
                EventBus.getDefault().post(TypeResultEvent(1, false))

            }
        }
    }

    /**
     * 获取吾圈用户扩展信息
     */
    val userExtendLiveData = MutableLiveData<ChatInfo.BindPhoneEntity>()

    /**
     * One-shot event that carries the update response, or null when the update fails.
     */
    val userResultEvent = SingleLiveEvent<Any>()

    val errorLiveData = MutableLiveData<Throwable>()

    val bindResult = MutableLiveData<Any>()

    val bindError = MutableLiveData<Throwable>()


    fun loadUserExtendInfo() {
        viewModelScope.launch {
            val result = imRepository.getUserExtendInfo()
            // On success the inner data of the response is posted; on error null is posted, so
            // observers must read null as a failed load.
            if (result is Result.Success) {
                userExtendLiveData.postValue(result.data.data)
            }
            if (result is Result.Error) {
                userExtendLiveData.postValue(null)


            }
        }
    }


    var bindType: Int = 0


    /**
     * 设置吾圈用户扩展信息
     */
    fun updateUserExtendInfo(phoneNumber: String?, isAlert: Int) {
        viewModelScope.launch {

            // isAlert is sent as its decimal string, so 1 becomes "1".
            val result = imRepository.setUserExtendInfo(phoneNumber, isAlert.toString())
            if (result is Result.Success) {
                // Each outcome is emitted twice, through userResultEvent and through
                // TypeResultEvent type 2, so observers of either path see it.
                userResultEvent.postValue(result.data)
                EventBus.getDefault().post(TypeResultEvent(2, true))
            }
            if (result is Result.Error) {
                userResultEvent.postValue(null)
                EventBus.getDefault().post(TypeResultEvent(2, false))
            }
        }

    }
}
