/*
 * Fetches the discovery tab index from a default-timeout Api.Discover service with no arguments.
 * The response passes through executeResponse, and the outcome comes back wrapped by safeApiCall
 * in a nullable Result.
 */
package com.lorroro.m.ui.model

import com.entity.FitmentCategoryEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DiscoverModel : BaseRepository() {

    suspend fun getDiscoveryInfo(): Result<ApiModel<FitmentCategoryEntity?>>? {
        return safeApiCall(call = {
            val discoveryService =
                RetrofitManager.createServiceDefaultTimeout(Api.Discover::class.java)
            val apiModel = discoveryService.getDecorationTabIndex()
            executeResponse(apiModel)
        })
    }
}
