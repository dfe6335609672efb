/*
 * Fetches feed data from the Api.Feeds service: recommended follows, the feed list, explore shops
 * and micro-survey answers. Every method builds the service through createServiceDefaultTimeout on
 * each call, runs the request with executeResponse and wraps it in a BaseRepository helper, so no
 * state is kept between calls.
 */
package com.lorroro.m.ui.model

import app.callback.CallbackHolder
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class FeedsRepository : BaseRepository() {

    suspend fun getRecommendFollow(refresh: String, startId: String, block: CallbackHolder<ApiModel<Feed>>.() -> Unit) {
        // Unlike the other methods, this one returns nothing and hands its result to the
        // CallbackHolder block. The lambda's argument comes from safeCacheApiCall and is passed as
        // the third argument of getFeedsListNew, with startId passed before refresh.
        safeCacheApiCall(block) {
            RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java).getFeedsListNew(startId, refresh, it).executeResponse()
        }
    }

    suspend fun getFeedsList(startId: String?): Result<ApiModel<Feed.FeedList>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java).getFeedList(startId).executeResponse()
    }

    suspend fun getExploreShopList(areaCode: String?, cityName: String?, currentTime: String?, page: Int): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java).getExploreShopList(areaCode, cityName, currentTime, page).executeResponse()
    }

    suspend fun addSurvey(questionId: String?, optionId: String?): Result<ApiModel<String>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java).addMicroSurvey(questionId, optionId).executeResponse()
    }
}
