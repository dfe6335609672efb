/*
 * Groups four topic requests on Api.Topic that all follow the same steps: create the service from
 * RetrofitManager, pass the response to executeResponse inside the inherited safeApiCall, and
 * return the nullable Result as is. The methods share no state, so they can be called in any
 * order.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.TablayoutTitleBean
import com.entity.TopicListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class TopicModel : BaseRepository() {

    suspend fun getTabByTopicId(topicId: String?): Result<ApiModel<ArrayList<TablayoutTitleBean>>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
            executeResponse(service.getTopicTabs(topicId))
        }
    }

    suspend fun getTopicInfo(id: String?, keyword: String?): Result<ApiModel<TopicListInfo>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
            executeResponse(service.getTopicDetail(id, keyword))
        }
    }

    /**
     * Unlike the other methods, keyword here is a non-null String, so callers must always supply a
     * value.
     */
    suspend fun getFoldList(keyword: String, sortType: Int): Result<ApiModel<Rows<ContentInfo>>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
            executeResponse(service.getFoldAnswerList(keyword, sortType))
        }
    }

    suspend fun getNoteList(keyword: String?, sortType: Int, page: Int, currentTime: Int): Result<ApiModel<ApiList<ContentInfo>>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
            // currentTime is passed ahead of page, the reverse of this method's parameter order,
            // so keep the two in step if either signature changes.
            executeResponse(service.getTopicContentList(keyword, sortType, currentTime, page))
        }
    }
}
