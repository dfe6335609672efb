/*
 * Loads discovery topic data through a lazily created repository and publishes each result to a
 * LiveData field for observers. Each load method launches a coroutine in viewModelScope and makes
 * one repository request. A success is handed to a base-class helper along with its target
 * LiveData, and a failure is posted to an error LiveData. Failures from loading topics and from
 * loading recommended tags both go to topicListError, while search failures go to
 * topicSearchError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.TopicListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.DiscoveryTopicModel

import kotlinx.coroutines.launch

class DiscoveryTopicViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on first use, so no repository exists until a load method runs.
     */
    private val mDiscoveryTopicRepository by lazy {
        DiscoveryTopicModel()
    }

    @JvmField
    var topicList = MutableLiveData<ApiModel<ApiList<TopicListInfo>>>()
    @JvmField
    var topicListWithKeyword = MutableLiveData<Pair<ApiModel<ApiList<TopicListInfo>>, String>>()
    @JvmField
    var recommendTags = MutableLiveData<ApiModel<ApiList<String>>>()
    @JvmField
    var topicListError = MutableLiveData<Throwable>()
    @JvmField
    var topicSearchError = MutableLiveData<Throwable>()

    /**
     * The page is sent as a string, so page 2 becomes "2".
     */
    fun loadTopicList(keyWord: String?, page: Int) {
        viewModelScope.launch {
            mDiscoveryTopicRepository
                    .getTopicList(keyWord, page.toString())
                    .onSuccess {
                        handleApiPair(Pair(it, keyWord), topicListWithKeyword)
                    }
                    .onError {
                        postErrorTo(it, topicListError)
                    }
        }
    }

    fun loadTopicRecommendTags() {
        viewModelScope.launch {
            mDiscoveryTopicRepository
                    .getTopicRecommendTags()
                    .onSuccess {
                        handleApiModel(it, recommendTags)
                    }
                    .onError {
                        postErrorTo(it, topicListError)
                    }
        }
    }

    /**
     * Unlike loadTopicList, the result carries no keyword and is delivered to topicList.
     */
    fun loadTopicSearchList(keyWord: String?, page: Int) {
        viewModelScope.launch {
            mDiscoveryTopicRepository
                    .getTopicSearchList(keyWord, page.toString())
                    .onSuccess {
                        handleApiModel(it, topicList)
                    }
                    .onError {
                        postErrorTo(it, topicSearchError)
                    }
        }
    }
}
