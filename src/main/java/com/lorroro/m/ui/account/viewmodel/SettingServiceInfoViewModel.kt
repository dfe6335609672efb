/*
 * Loads a designer's service info, saves selected fields of it back as user info, and uploads a
 * compressed cover picture, reporting each outcome through LiveData. getDesignerService stores the
 * fetched object in serviceInfo, which setUserinfo later reads, so a save sends whatever that
 * field holds at the time, or a fresh default object if nothing was loaded. Each public call
 * launches its own coroutine in viewModelScope.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.publishPhoto.PicCompressor
import com.lorroro.m.ui.publishPhoto.UploadService
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingServiceInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    companion object {
        const val INTRO = "intro"
        const val ONBOARDING = "onboarding"
        const val SERVICE_INFO = "service_info"
    }

    private val settingRepository by lazy { AccountSettingRepository() }

    /**
     * Replaced only when a load succeeds, so changes made on this object before setUserinfo are
     * what gets sent.
     */
    var serviceInfo = DesignerServiceInfo()

    val messageData = MutableLiveData<Pair<String, Int>>()
    val serviceInfoData = MutableLiveData<DesignerServiceInfo>()
    val loadingData = MutableLiveData<Boolean>()
    val coverData = MutableLiveData<UploadImgInfo>()
    val statusData = MutableLiveData<Int>()
    val saveResultData = MutableLiveData<Boolean>()

    private suspend fun setCover(uploadImgInfo: UploadImgInfo) {
        val result = settingRepository.setCover(uploadImgInfo)
        if (result is Result.Success) {
            loadingData.postValue(false)
            coverData.postValue(uploadImgInfo)
        }

        if (result is Result.Error) {
            loadingData.postValue(false)
            postError(result.exception)
        }
    }

    /**
     * The two arguments go straight to the repository. A failed result is ignored: serviceInfoData
     * gets nothing and serviceInfo keeps its previous value.
     */
    fun getDesignerService(fields: String, group: String) {
        viewModelScope.launch {
            val result = settingRepository.getDesignerServiceInfo(fields, group)
            if (result is Result.Success) {
                // Assigned before posting so observers and a later save share the same object.
                serviceInfo = result.data.data
                serviceInfoData.postValue(serviceInfo)
            }
        }
    }

    fun setUserinfo() {
        viewModelScope.launch {
            // Only non-null fields are copied, so null fields keep the HZUserInfo defaults.
            val hzUserInfo = HZUserInfo()
            if (serviceInfo.intro_photo_id != null) {
                hzUserInfo.intro_photo = serviceInfo.intro_photo_id
            }
            if (serviceInfo.intro_since != null) {
                // Strips that character from the text, for example "2010年" becomes "2010".
                hzUserInfo.intro_since = serviceInfo.intro_since?.replace("年", "")
            }
            if (serviceInfo.intro_about != null) {
                hzUserInfo.intro_about = serviceInfo.intro_about
            }
            if (serviceInfo.honor != null) {
                hzUserInfo.honor = serviceInfo.honor
            }
            if (serviceInfo.team_size != null) {
                hzUserInfo.team_size = serviceInfo.team_size
            }
            if (serviceInfo.designer_profile != null) {
                hzUserInfo.designer_profile = serviceInfo.designer_profile
            }

            // The outcome is reported only as true or false on saveResultData.
            val result = settingRepository.setUserInfo(hzUserInfo)
            result.onSuccess {
                saveResultData.postValue(true)
            }.onError {
                saveResultData.postValue(false)
            }
        }
    }

    fun uploadCoverNew(info: UploadPicInfo?) {
        viewModelScope.launch {
            // A null info or a null or empty path shows a toast and returns before any loading
            // state is posted.
            if (info?.filePath.isNullOrEmpty()) {
                ToastUtil.showToastText(getApplication(), "未找到图片")
                return@launch
            }
            loadingData.postValue(true)
            // The non-null assertion holds because the check above returns when info is null.
            val filePath = PicCompressor.compressPicture(info!!)
            if (filePath.isNullOrEmpty()) {
                ToastUtil.showToastText(getApplication(), "压缩失败")
                loadingData.postValue(false)
                return@launch
            }

            // The upload runs on the IO dispatcher, and its result is handled back on the scope's
            // dispatcher.
            val result = withContext(Dispatchers.IO) {
                UploadService.uploadPicture(info!!, 0, filePath)
            }

            // Both branches post false to end the loading state begun before compression.
            if (result.code == 1) {
                loadingData.postValue(false)
                coverData.postValue(result.data)
            } else {
                loadingData.postValue(false)
                postError(Throwable())
            }
        }
    }
}
