/*
 * Repository with two suspend calls. Each call builds a default-timeout Api service, sends one
 * request through executeResponse inside BaseRepository's safeApiCall, and returns the nullable
 * Result.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.RecommendTag
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class WaterActionModel : BaseRepository(){
    suspend fun checkCategory(categoryId : String?) : Result<ApiModel<String>>? {
        return safeApiCall {
            val service =
                RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            executeResponse(service.recommendWikiCategory(categoryId))
        }
    }

    /**
     * Requests the interest tags for the given object id as a list of RecommendTag.
     */
    suspend fun getInsertInfo(objId : String?): Result<ApiModel<ApiList<RecommendTag>>>? {
        return safeApiCall {
            val service =
                RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            executeResponse(service.getInterestTags(objId))
        }
    }
}
