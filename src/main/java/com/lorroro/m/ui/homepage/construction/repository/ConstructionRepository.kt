/*
 * Fetches the construction channel's header and a paged recommendation list from ConstructionApi.
 * Each call is wrapped in safeApiCall, so callers get a Result to branch on with onSuccess or
 * onError.
 */
package com.lorroro.m.ui.homepage.construction.repository

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.homepage.construction.api.ConstructionApi
import com.lorroro.m.ui.homepage.construction.bean.ConstructionHead

class ConstructionRepository : BaseRepository() {
    /**
     * Asks RetrofitManager for the ConstructionApi service on every call, and executeResponse
     * handles the reply inside safeApiCall.
     */
    suspend fun getConstructionHead(): Result<ApiModel<ConstructionHead>> = safeApiCall {
        executeResponse(
            RetrofitManager.createServiceDefaultTimeout(
                ConstructionApi::class.java
            ).getChannelHead()
        )
    }

    /**
     * pageNum is passed straight to the API with no bounds check here.
     */
    suspend fun getConstructionRecommend(pageNum: Int): Result<ApiModel<ApiList<ContentInfo>>> = safeApiCall {
        executeResponse(
            RetrofitManager.createServiceDefaultTimeout(
                ConstructionApi::class.java
            ).getRecommend(pageNum)
        )
    }
}
