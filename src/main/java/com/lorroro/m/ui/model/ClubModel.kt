/*
 * Fetches the activity list from one Retrofit endpoint, wrapped in the base repository's
 * safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ActivityList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ClubModel : BaseRepository() {
    suspend fun getActivityList() = safeApiCall {
        // A null result from the call makes the !! throw inside the safeApiCall block.
        val model: ApiModel<ActivityList> = RetrofitManager.createServiceT(Api.TopicBanner::class.java).getInterestingActivities(null)!!
        executeResponse(model)
    }
}
