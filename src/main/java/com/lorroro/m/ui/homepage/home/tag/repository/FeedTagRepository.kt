/*
 * Loads the featured feed list from the network and returns it as a Result wrapping an ApiModel,
 * which the view model unwraps.
 */
package com.lorroro.m.ui.homepage.home.tag.repository

import com.entity.FeedInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class FeedTagRepository : BaseRepository() {

    suspend fun fetchFeedTagList(): Result<ApiModel<List<FeedInfo>>> =
            safeApiCall {
                // A new Api.Feeds service with the default timeout is built on every call, and
                // nothing is cached here.
                executeResponse(
                        RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java)
                                .getFeaturedList())
            }
}
