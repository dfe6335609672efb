/*
 * Publishes the topic channel's banner, hot topics, topic search results and recommended tag names
 * as LiveData, and loads each of them through TopicRepository. Each load launches a coroutine on
 * the main dispatcher in viewModelScope. A Success goes to that load's own LiveData through
 * handleApiData, while an Error from any load goes to the shared errorData3. The loads do not
 * depend on each other.
 */
package com.lorroro.m.ui.topic.channel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.HotTopicModule
import com.entity.TopicListInfo
import com.entity.TopicTag
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on first use.
     */
    private val repository by lazy { TopicRepository() }

    // region 数据对象
    val bannerData = MutableLiveData<ContentInfo>()
    val hotTopicData = MutableLiveData<ApiList<HotTopicModule>>()
    /**
     * Carries only tag names, which loadRecommendTags builds from the response's TopicTag list.
     */
    val tagNamesData = MutableLiveData<ApiList<String>>()
    val topicListData = MutableLiveData<ApiList<TopicListInfo>>()
    // 选中标签索引
    var selectedTagIndex = 0
    // endregion

    // region 错误处理对象
    val errorData3 = MutableLiveData<Throwable>()
    // endregion

    // region loadBanner 轮播图接口对接
    fun loadBanner(type: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadBanner(type)
            // The Success and Error cases are checked separately, so any other Result leaves every
            // LiveData untouched.
            if (result is Result.Success) {
                handleApiData(result.data, bannerData)
            }
            if (result is Result.Error) {
                postErrorTo(result.exception, errorData3)
            }
        }
    }
    // endregion

    // region loadHotTopics 热门话题接口对接
    fun loadHotTopics(page: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadHotTopics(page)
            if (result is Result.Success) {
                handleApiData(result.data, hotTopicData)
            }
            if (result is Result.Error) {
                postErrorTo(result.exception, errorData3)
            }
        }
    }
    // endregion

    // region loadTopicList 话题列表接口对接
    fun loadTopicList(keyword: String, page: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadTopicList(keyword, page)
            if (result is Result.Success) {
                handleApiData(result.data, topicListData)
            }
            if (result is Result.Error) {
                postErrorTo(result.exception, errorData3)
            }
        }
    }
    // endregion

    // region loadTopicRecommendTags 推荐标签列表接口对接
    fun loadRecommendTags() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadTopicRecommendTags()
            if (result is Result.Success) {
                val resultTagNames = mutableListOf<String>()
                val resultTags = mutableListOf<TopicTag>()
                // selectedTagIndex ends as the position of the last item with select == 1, counted
                // in the raw response list. For example, [A, B(select=1), C] gives 1. If no item
                // is selected, it keeps its previous value, which is 0 at first.
                result.data.data.list.forEachIndexed { index, item ->
                    if (item.select == 1) {
                        selectedTagIndex = index
                    }
                    if (resultTagNames.add(item.name)) {
                        resultTags.add(item)
                    }
                }

                // Copies msg and extend from the tag response into a new envelope, so
                // handleApiData receives the same metadata with the names list in place of the
                // TopicTag objects.
                val tagNameModel = ApiModel<ApiList<String>>().apply {
                    this.msg = result.data.msg
                    this.extend = result.data.extend
                    this.data = ApiList<String>().apply {
                        // A fresh ArrayList is assigned before addAll, so the published list does
                        // not share storage with resultTagNames.
                        this.list = arrayListOf()
                        this.list.addAll(resultTagNames)
                    }
                }
                handleApiData(tagNameModel, tagNamesData)
            }
            if (result is Result.Error) {
                postErrorTo(result.exception, errorData3)
            }
        }
    }
    // endregion
}
