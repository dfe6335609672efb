/*
 * Fetches the recently joined circles through the PublishSinglePhoto Retrofit service, with
 * BaseRepository's safeApiCall and executeResponse turning the call into a Result.
 */
package com.lorroro.m.ui.publish.note

import com.entity.ApiList
import com.entity.CircleInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PublishRepository : BaseRepository() {
    suspend fun getJoinedCircle(): Result<ApiModel<ApiList<CircleInfo>>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java).getRecentJoinedCircles())
        }
    }
}
