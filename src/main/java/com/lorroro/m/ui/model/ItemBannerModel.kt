/*
 * Requests floating and recommendation banners from the Api.TopicBanner service. Each suspend
 * method takes a default-timeout service from RetrofitManager, runs one call through
 * executeResponse inside safeApiCall, and returns a Result holding a nullable ContentInfo. The one
 * Observable method returns the service call directly instead.
 */
package com.lorroro.m.ui.model

import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ItemBannerModel : BaseRepository() {

    //底部浮层接口
    suspend fun getFloatBanner(uid: String?): Result<ApiModel<ContentInfo?>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java)
            executeResponse(retrofit.getFloatBanner(uid))
        }
    }

    //点击浮层
    suspend fun closeFloatBanner(type: String?, id: String?): Result<ApiModel<ContentInfo?>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java)
            executeResponse(retrofit.closePositionBanner(type, id))
        }
    }


    //作品页底部浮层
    suspend fun getNoteFloatBanner(noteId: String?): Result<ApiModel<ContentInfo?>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java)
            executeResponse(retrofit.getPhotoDetailFloatBanner(noteId))
        }
    }

    /**
     * getBanner30Observable issues its request without the safeApiCall wrapper, so its failures
     * are not turned into a Result there.
     */
    suspend fun getBanner30(type: String?): Result<ApiModel<ContentInfo?>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java)
            executeResponse( retrofit.getRecommendBanner(type))
        }
    }

    /**
     * getBanner30 as an Observable, for the Java view models that zip it with other requests.
     */
    fun getBanner30Observable(type: String?) =
        RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java).getRecommendBannerObservable(type)

}
