/*
 * Runs feedback requests for the UI on viewModelScope through a lazily created FeedbackModel and
 * publishes each outcome into a MutableLiveData field that screens observe. Fetch methods route
 * successful results through handleApiModel and, for the list requests, failures through
 * postErrorTo into the shared error field. The two send methods pair each result with the
 * FeedbackInfo that was sent, so an observer can tell which message a response or failure belongs
 * to. Coroutines started here are cancelled when the ViewModel is cleared.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FeedbackInfo
import com.entity.Rows
import com.entity.UploadImgInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.FeedbackModel
import com.lorroro.mobile.utils.ErrorUtils
import kotlinx.coroutines.launch

class FeedbackViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first access, so the repository exists only once some request method is called.
     */
    private val mFeedbackRepository by lazy { FeedbackModel() }
    var feedbackList = MutableLiveData<ApiModel<Rows<FeedbackInfo>>>()
    var lastFeedbackList = MutableLiveData<ApiModel<Rows<FeedbackInfo>>>()
    var authFeedbackLatest = MutableLiveData<ApiModel<Rows<FeedbackInfo>>>()
    var defaultQuestions = MutableLiveData<ApiModel<Rows<String>>>()
    /**
     * The FeedbackInfo in each pair is the same instance passed to uploadContent, letting the UI
     * update that exact message.
     */
    var uploadContentResult = MutableLiveData<Pair<ApiModel<String>, FeedbackInfo>>()
    /**
     * Shared by uploadContent and authFeedback; the FeedbackInfo identifies which send failed.
     */
    var feedbackError = MutableLiveData<Pair<FeedbackInfo, Throwable>>()
    var error = MutableLiveData<Throwable>()
    var authResult = MutableLiveData<Pair<ApiModel<Any>, FeedbackInfo>>()
    var uploadImgResult = MutableLiveData<Pair<ApiModel<UploadImgInfo>, FeedbackInfo>>()

    fun clickUseful(id: String?, is_useful: Int) {
        viewModelScope.launch {
            mFeedbackRepository.clickUseful(id, is_useful)
                .onSuccess { }
                .onError { }
        }
    }

    fun getAuthFeedbackLatest(startId: String?) {
        viewModelScope.launch {
            mFeedbackRepository.getAuthFeedbackLatest(startId)
                .onSuccess { handleApiModel(it, authFeedbackLatest) }
                .onError { }
        }
    }

    /**
     * Writes to the same feedbackList as getFeedbackInfo, so observers of feedbackList receive
     * results from both methods.
     */
    fun getAuthFeedbackList(startId: String?) {
        viewModelScope.launch {
            mFeedbackRepository.getAuthFeedbackList(startId)
                .onSuccess { handleApiModel(it, feedbackList) }
                .onError { postErrorTo(it, error) }
        }
    }

    fun getDefaultQuestion() {
        viewModelScope.launch {
            mFeedbackRepository.getDefaultQuestion()
                .onSuccess { handleApiModel(it, defaultQuestions) }
                .onError { }
        }
    }

    fun getFeedbackInfo(startId: String?, isVIP: Int) {
        viewModelScope.launch {
            // Only startId is sent here, with the second id null; getLastFeedbackInfo does the
            // reverse and reports into lastFeedbackList instead.
            mFeedbackRepository.getFeedbackInfo(startId, null, isVIP)
                .onSuccess { handleApiModel(it, feedbackList) }
                .onError { postErrorTo(it, error) }
        }
    }

    fun getLastFeedbackInfo(lastId: String?, isVIP: Int) {
        viewModelScope.launch {
            mFeedbackRepository.getFeedbackInfo(null, lastId, isVIP)
                .onSuccess { handleApiModel(it, lastFeedbackList) }
                .onError { postErrorTo(it, error) }
        }
    }

    fun uploadContent(info: FeedbackInfo, phone_ver: String?, isVIP: Int) {
        viewModelScope.launch {
            // An uploaded image is sent instead of the text content
            with(info.uploadImgInfo) {
                // TextUtils.isEmpty is true for both null and "", so an UploadImgInfo without an
                // ori_pic_id still sends the text; with ori_pic_id "p1", content goes as "" and
                // "p1" as the picture id.
                if (this == null || TextUtils.isEmpty(ori_pic_id)) {
                    mFeedbackRepository.upLoadImg(info.content, "", phone_ver, isVIP)
                } else {
                    mFeedbackRepository.upLoadImg("", ori_pic_id, phone_ver, isVIP)
                }
            }.onSuccess {
                handleApiPair(Pair(it, info), uploadContentResult)
            }.onError {
                // Assigning value, unlike postValue, must happen on the main thread;
                // viewModelScope launches on the main dispatcher.
                feedbackError.value = Pair(info, ErrorUtils.toUserException(it))
            }
        }
    }

    fun authFeedback(info: FeedbackInfo) {
        viewModelScope.launch {
            // An uploaded image is sent instead of the text content
            with(info.uploadImgInfo) {
                // Same text-or-image choice as uploadContent, without the phone version or VIP
                // flag.
                if (this == null || TextUtils.isEmpty(ori_pic_id)) {
                    mFeedbackRepository.authFeedback(info.content, "")
                } else {
                    mFeedbackRepository.authFeedback("", ori_pic_id)
                }
            }.onSuccess {
                handleApiPair(Pair(it, info), authResult)
            }.onError {
                feedbackError.value = Pair(info, ErrorUtils.toUserException(it))
            }
        }
    }
}
