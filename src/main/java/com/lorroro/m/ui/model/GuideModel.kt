/*
 * Loads guide data from the Api.TopicBanner service: the banner guide for an id and the
 * recommended tags. Both methods build the service on each call and return a Result from
 * safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.BannerGuide
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class GuideModel : BaseRepository() {

    /**
     * The nullable id goes to getAppShowInfo unchanged.
     */
    suspend fun getGuideInfo(id: String?): Result<ApiModel<BannerGuide>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java).getAppShowInfo(id).executeResponse()
    }

    suspend fun getRecommend(): Result<ApiModel<Rows<String>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java).getRecommendTags().executeResponse()
    }
}
