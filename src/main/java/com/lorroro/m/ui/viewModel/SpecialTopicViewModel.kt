package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PhotoHomeInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.SpecialTopicModel
import kotlinx.coroutines.launch

class SpecialTopicViewModel(application: Application): BaseAndroidViewModel(application) {

    private val mSpecialTopicRepository by lazy {
        SpecialTopicModel()
    }

    var topicLiveData = MutableLiveData<ApiModel<Rows<PhotoHomeInfo>>>()

    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * page goes to the repository unchecked. Each call starts its own request and nothing cancels
     * an earlier one, so results arrive in completion order.
     */
    fun getSpecialTopic(page: Int) {
        viewModelScope.launch {
            val result = mSpecialTopicRepository.getSpecialTopic(page)
            // Only this success branch writes topicLiveData; failures go to errorLiveData.
            result.onSuccess {
                handleApiModel(it, topicLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
