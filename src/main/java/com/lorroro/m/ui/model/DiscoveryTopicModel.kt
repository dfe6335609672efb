/*
 * Wraps three Api.DiscoveryTopic endpoints as suspend functions that each return a Result. Each
 * call gets the service from RetrofitManager, makes one request, and passes the response to
 * executeResponse inside safeApiCall. The class keeps no state, so the calls can be made in any
 * order.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.TopicListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DiscoveryTopicModel : BaseRepository() {
    /**
     * keyWord and page go to getTopicListing unchanged, including null values.
     */
    suspend fun getTopicList(keyWord: String?, page: String?): Result<ApiModel<ApiList<TopicListInfo>>> {
        return safeApiCall {
            val topic = RetrofitManager.createServiceDefaultTimeout(Api.DiscoveryTopic::class.java)
            val model = topic.getTopicListing(keyWord, page)
            executeResponse(model)
        }
    }

    suspend fun getTopicRecommendTags(): Result<ApiModel<ApiList<String>>> {
        return safeApiCall {
            val topic = RetrofitManager.createServiceDefaultTimeout(Api.DiscoveryTopic::class.java)
            val model = topic.getRecommendTags()
            executeResponse(model)
        }
    }

    /**
     * Takes the same inputs and returns the same type as getTopicList, but calls searchTopics
     * instead of getTopicListing.
     */
    suspend fun getTopicSearchList(keyWord: String?, page: String?): Result<ApiModel<ApiList<TopicListInfo>>> {
        return safeApiCall {
            val topic = RetrofitManager.createServiceDefaultTimeout(Api.DiscoveryTopic::class.java)
            val model = topic.searchTopics(keyWord, page)
            executeResponse(model)
        }
    }
}
