/*
 * Loads the decoration stage list and the diary guide on demand and publishes each response
 * through LiveData for the UI to observe. getList and getDiaryGuide start a coroutine that calls
 * the matching load function, which launches a further IO coroutine around the DecorateModel
 * request. Successful responses go through handleApiModel into their LiveData, and failures are
 * reported through the base class error helpers.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.PublishDecorateTag
import com.entity.UserDiaryGuide
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DecorateViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val decorateListLiveData = MutableLiveData<ApiModel<ApiList<PublishDecorateTag>>>()

    private val diaryGuideLiveData = MutableLiveData<ApiModel<UserDiaryGuide>>()
    private val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Created on the first load request and reused afterwards.
     */
    private val decorateModel by lazy { DecorateModel() }

    private suspend fun loadDecorateList() {
        // This launch returns immediately, so the calling coroutine finishes before the request
        // completes; the work is still cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = decorateModel.getDecorateList()) {
                is Result.Success -> {
                    handleApiModel(result.data, decorateListLiveData)
                }
                is Result.Error -> {
                    postError(result.exception)
                }
                else -> {}
            }
        }
    }

    private suspend fun loadUserDiary() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = decorateModel.getUserDiary()) {
                is Result.Success -> {
                    handleApiModel(result.data, diaryGuideLiveData)
                }
                is Result.Error -> {
                    // Unlike loadDecorateList, which calls postError, diary failures are posted to
                    // the errorLiveData exposed by getErrorLiveData.
                    postErrorTo(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }

    fun getDecorateListLiveData(): MutableLiveData<ApiModel<ApiList<PublishDecorateTag>>> {
        return decorateListLiveData
    }

    fun getDiaryGuideLiveData(): MutableLiveData<ApiModel<UserDiaryGuide>> {
        return diaryGuideLiveData
    }

    fun getErrorLiveData(): MutableLiveData<Throwable> {
        return errorLiveData
    }

    fun getDiaryGuide() {
        viewModelScope.launch {
            loadUserDiary()
        }
    }

    fun getList() {
        viewModelScope.launch {
            loadDecorateList()
        }
    }
}
