/*
 * Fetches recommended follow users of a given type from the feeds service, building the service
 * with the default timeout on each call and wrapping it in safeApiCall.
 */
package com.lorroro.m.ui.homepage.home.feed.repository

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class RecommendUserRepository : BaseRepository() {
    suspend fun getRecommendFollow(type: Int) = safeApiCall {
        executeResponse(
            RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java)
                .getRecommendFollow(type)
        )
    }
}
