/*
 * Wraps search requests to the Discover interface as Result values: each method gets a Retrofit
 * service from RetrofitManager inside safeApiCall, makes one call and passes the response to
 * executeResponse. The methods keep no shared state and need no call order.
 */
package com.lorroro.m.ui.model

import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.TagListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class SearchModel : BaseRepository() {
    suspend fun getLinkDesignerNew(keyword: String?, type: Int): Result<ApiModel<Rows<HZUserInfo>>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Discover::class.java)
            // Only type 1 selects the designer list; any other value, such as 0 or 2, falls
            // through to the company list.
            val response = if (type != 1) {
                service.getDecoCompanyList(keyword)
            } else {
                service.getDesignerList(keyword)
            }
            executeResponse(response)
        }
    }

    suspend fun getTopicSearch(keyword: String?): Result<ApiModel<TagListInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Discover::class.java)
            val response = service.getTopicAssociation(keyword)
            executeResponse(response)
        }
    }

    /**
     * keyword and type reach the service unchecked, nulls included.
     */
    suspend fun getMatchTags(keyword: String?, type: String?): Result<ApiModel<TagListInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Discover::class.java)
            executeResponse(service.getMatchTags(keyword, type))
        }
    }
}
