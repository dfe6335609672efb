/*
 * Fetches topic and search-tag data through a lazily created ImageDetailModel and publishes each
 * outcome into LiveData for observers. Every public method launches a coroutine in viewModelScope,
 * so its work is cancelled when the ViewModel is cleared. Success values go through handleApiModel
 * or handleApiPair into the matching field, and failures go to postError. The calls are
 * independent and may run in any order.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.PublishSearchEntity
import com.entity.TopicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ImageDetailModel

import kotlinx.coroutines.launch

class RelaTopicViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on first use, so no repository exists until one of the requests below runs.
     */
    private val mImageDetailRepository by lazy {
        ImageDetailModel()
    }

    var recommendTopics = MutableLiveData<ApiModel<List<TopicInfo>>>()
    @JvmField
    var relaTopicResult = MutableLiveData<ApiModel<PublishSearchEntity>>()
    var relaTopics = MutableLiveData<ApiModel<List<TopicInfo>>>()
    @JvmField
    var publishSearchTags = MutableLiveData<Pair<ApiModel<PublishSearchEntity>, String>>()

    fun getPublishSearchTags(remark: String?) {
        viewModelScope.launch {
            mImageDetailRepository.getSearchTag(remark).onSuccess {
                handleApiPair(Pair(it, remark), publishSearchTags)
            }.onError {
                postError(it)
            }
        }
    }

    fun recommendTopic() {
        viewModelScope.launch {
            mImageDetailRepository.getRecommendTopic().onSuccess {
                handleApiModel(it, recommendTopics)
            }.onError {
                postError(it)
            }
        }
    }

    fun relaTopic() {
        viewModelScope.launch {
            mImageDetailRepository.getRelaTopic().onSuccess {
                handleApiModel(it, relaTopicResult)
            }.onError {
                postError(it)
            }
        }
    }
}
