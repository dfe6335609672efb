/*
 * Exposes the account's settings requests to the UI through LiveData fields. Each public method
 * launches a coroutine in viewModelScope, which is cancelled when the ViewModel is cleared, and
 * awaits one call on UserSettingModel. On success the data goes to postApiResult, or to
 * handleApiPair paired with a value the caller sent. On error the throwable goes to postError with
 * the shared errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.model.entity.MsgNoticeInfo
import com.lorroro.m.ui.model.UserSettingModel
import kotlinx.coroutines.launch

class UserSettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    var userSettings = MutableLiveData<ApiModel<MsgNoticeInfo>>()

    var setUserSettingResult = MutableLiveData<ApiModel<MsgNoticeInfo>>()

    var stringResult: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    var waterMarkResult: MutableLiveData<Pair<ApiModel<String>, HZUserInfo>> = MutableLiveData()

    /**
     * All six request methods post failures here, so an observer cannot tell from this field alone
     * which request failed.
     */
    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * The second value of the pair is the isOpen flag that was sent, so observers learn the
     * requested state without the response having to carry it.
     */
    var browseSettingResult = MutableLiveData<Pair<ApiModel<String>, Int>>()

    var showTagResult = MutableLiveData<Pair<ApiModel<String>, Int>>()

    var agreeProtocolResult = MutableLiveData<ApiModel<String>>()

    /**
     * Built on the first request from any method and reused for the life of this ViewModel.
     */
    private val userSettingModel: UserSettingModel by lazy {
        UserSettingModel()
    }

    fun loadUserSettings() {
        viewModelScope.launch {
            val result = userSettingModel.getUserSettings()
            result.onSuccess { data ->
                postApiResult(data, userSettings)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }

    /**
     * Success lands in agreeProtocolResult rather than the shared settings fields.
     */
    fun agreeUserProtocol() {
        viewModelScope.launch {
            userSettingModel.agreeUserPro().onSuccess { data ->
                postApiResult(data, agreeProtocolResult)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }

    fun setBrowseSetting(isOpen: Int) {
        viewModelScope.launch {
            val result = userSettingModel.setBrowsesetting(isOpen)
            result.onSuccess { data ->
                handleApiPair(Pair(data, isOpen), browseSettingResult)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }

    fun setShowTag(isOpen: Int) {
        viewModelScope.launch {
            val result = userSettingModel.setShowTag(isOpen)
            result.onSuccess { data ->
                handleApiPair(Pair(data, isOpen), showTagResult)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }

    /**
     * The five arguments reach the model unchanged and may be null.
     */
    fun setUserSetting(key: String?, value: String?, push_key: String?, push_value: String?, becommented_notice_all: String?) {
        viewModelScope.launch {
            val result = userSettingModel.setUserSetting(key, value, push_key, push_value, becommented_notice_all)
            result.onSuccess { data ->
                postApiResult(data, setUserSettingResult)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }

    /**
     * The HZUserInfo is built before the coroutine starts and sets only the two watermark fields
     * from the arguments.
     */
    fun setWaterMark(type: Int, watermarking_type: Int) {
        // Local copy of the new watermark state, handed back to observers on success
        val userInfo = HZUserInfo().apply {
            is_watermarking = type
            this.watermarking_type = watermarking_type
        }
        viewModelScope.launch {
            val result = userSettingModel.setWaterMark(type, watermarking_type)
            result.onSuccess { data ->
                handleApiPair(Pair(data, userInfo), waterMarkResult)
            }.onError {
                postError(it, errorLiveData)
            }
        }
    }
}
