/*
 * Wraps four topic-channel network requests as suspend functions that each return a Result. Every
 * function builds a CommunityApi.Topic service with the default timeout, calls one endpoint,
 * passes the response to executeResponse, and runs all of this inside safeApiCall with the same
 * error message.
 */
package com.lorroro.m.ui.topic.channel

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.HotTopicModule
import com.entity.TopicListInfo
import com.entity.TopicTag
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

/**
 * Holds no fields, and each loader creates its own service on every call, so the four loaders can
 * be called in any order. The hot-topic page is an Int, but the search page is a String that is
 * passed through unchanged.
 */
class TopicRepository : BaseRepository() {

    // region loadBanner 轮播图接口对接
    suspend fun loadBanner(type: String): Result<ApiModel<ContentInfo>> = safeApiCall(call = {
        val service = RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java)
        val response = service.getBanner(type)
        executeResponse(response)
    }, errorMessage = "获取失败")
    // endregion

    // region loadHotTopics 热门话题接口对接
    suspend fun loadHotTopics(page: Int): Result<ApiModel<ApiList<HotTopicModule>>> = safeApiCall(call = {
        val service = RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java)
        val response = service.getHotTopics(page)
        executeResponse(response)
    }, errorMessage = "获取失败")
    // endregion

    // region loadTopicList 话题列表接口对接
    suspend fun loadTopicList(keyword: String, page: String): Result<ApiModel<ApiList<TopicListInfo>>> = safeApiCall(call = {
        val service = RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java)
        val response = service.searchTopics(keyword, page)
        executeResponse(response)
    }, errorMessage = "获取失败")
    // endregion

    // region loadTopicRecommendTags 推荐标签列表接口对接
    suspend fun loadTopicRecommendTags(): Result<ApiModel<ApiList<TopicTag>>> = safeApiCall(call = {
        val service = RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java)
        val response = service.getRecommendTags()
        executeResponse(response)
    }, errorMessage = "获取失败")
    // endregion
}
