/*
 * Uploads and deletes photo tag history through a repository created on first use, and publishes
 * the results as LiveData for the UI to observe. Each call runs in a viewModelScope coroutine, so
 * it is cancelled when the view model is cleared. Successes pass through the base class helpers,
 * and failures are written straight into error.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PhotoTagHistoryModel
import kotlinx.coroutines.launch

class PhotoTagHistoryViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val mPhotoTagHistoryRepository by lazy { PhotoTagHistoryModel() }
    var histories = MutableLiveData<ApiModel<String>>()
    var tagResult = MutableLiveData<Pair<ApiModel<String>, Int>>()
    var error = MutableLiveData<Throwable>()

    fun uploadHistoryTag(tagInfo: String?) {
        viewModelScope.launch {
            mPhotoTagHistoryRepository.uploadHistoryTag(tagInfo)
                    .onSuccess { handleApiModel(it, histories) }
                    .onError { error.value = it }
        }
    }

    /**
     * The position travels with the result in tagResult so that its observer can tell which list
     * item the deletion was for.
     */
    fun delHistoryTag(tagInfo: String?, position: Int) {
        viewModelScope.launch {
            mPhotoTagHistoryRepository.delHistoryTag(tagInfo)
                    .onSuccess { handleApiPair(Pair(it, position), tagResult) }
                    .onError { error.value = it }
        }
    }
}
