/*
 * Fetches one day's photo recommendation. The nullable date string goes unchanged to
 * getDayPhotoRecommend on Api.TodayRecommend, and the call runs through the inherited safeApiCall
 * and executeResponse.
 */
package com.lorroro.m.ui.model

import com.entity.RecommendEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class TodayRecommentModel : BaseRepository() {
    suspend fun getRecommendPhoto(date: String?): Result<ApiModel<RecommendEntity.RecommendInfo>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.TodayRecommend::class.java)
            executeResponse(service.getDayPhotoRecommend(date))
        }
    }
}
