/*
 * Wraps the Api.Research endpoints as suspend calls that each return a Result holding an ApiModel
 * of the matching entity. Every method follows the same path: inside safeApiCall it gets a service
 * from RetrofitManager.createServiceDefaultTimeout, calls one endpoint, and passes that response
 * to executeResponse. The class keeps no state of its own, so its methods can be called in any
 * order. Only getRecommendMergedList changes an argument before sending it.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FeedRecommendList
import com.entity.FunctionUseGuideInfo
import com.entity.SingleBannerEntity
import com.entity.TabListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ResearchModel : BaseRepository() {

    suspend fun getRecommendBanner(): Result<ApiModel<SingleBannerEntity>> {
        return safeApiCall {
            // The service is fetched inside the safeApiCall block on every call, and the class
            // holds no field for it.
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            executeResponse(service.getRecommendBanner())
        }
    }

    suspend fun getRecommendMergedList(page: Int, position: Int): Result<ApiModel<ApiList<ContentInfo>>> {
        // Only positions 2 and 3 carry a location; any other position sends none
        val str = when (position) {
            2 -> "up"
            3 -> "middle"
            else -> null
        }
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            // For example, page 1 with position 3 sends (1, "middle"), while position 5 sends (1,
            // null); page itself is passed through unchanged.
            executeResponse(service.getRecommendListNoCache(page, str))
        }
    }

    suspend fun getResearchTag(): Result<ApiModel<TabListInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            executeResponse(service.getSearchTagList())
        }
    }

    suspend fun clickBanner(): Result<ApiModel<String>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            executeResponse(service.clickBanner())
        }
    }

    suspend fun getFeedback(type: String?, param: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            // Both strings may be null and go to the endpoint unchanged; this method does no
            // checking.
            executeResponse(service.getFeedback(type, param))
        }
    }

    suspend fun getSingleColumnlist(page: Int, objId: String?): Result<ApiModel<FeedRecommendList>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            executeResponse(service.getSingleColumnList(page, objId))
        }
    }

    suspend fun setDislike(objId: String?, objType: String?, tag: String?, statsign: String?, type: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            // All five nullable arguments go to the endpoint in the order received, and the body
            // comes back typed only as Any.
            executeResponse(service.setDislike(objId, objType, tag, statsign, type))
        }
    }

    suspend fun getRecommendGuideInfo(): Result<ApiModel<FunctionUseGuideInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            executeResponse(service.getGuideModule())
        }
    }
}
