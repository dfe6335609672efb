/*
 * Repository for two newSearch endpoints: one fetches the aggregated tag list for a keyword and
 * source, the other fetches tag share info for a keyword. Each call builds a default-timeout
 * service and runs the request inside safeApiCall.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class AggregationModel : BaseRepository() {

    suspend fun getAggregationList(keyword: String?, from: String?) = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.newSearch::class.java).getTagTogether(keyword, from).executeResponse()
    }

    suspend fun getTagShareInfo(keyword: String?) = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.newSearch::class.java).getShareTagTogether(keyword).executeResponse()
    }
}
