/*
 * Loads the recent contacts as Rows of HZUserInfo, building the service per call and running the
 * request inside safeApiCall so the caller receives a Result.
 */
package com.lorroro.m.ui.model

import com.entity.HZUserInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class RecentContactUserModel : BaseRepository() {
    suspend fun getLastFriend(): Result<ApiModel<Rows<HZUserInfo>>> {
        return safeApiCall {
            val service: Api.RecentContactUser = RetrofitManager.createServiceDefaultTimeout(Api.RecentContactUser::class.java)
            // The !! throws inside the safeApiCall block if the service returns null.
            val api: ApiModel<Rows<HZUserInfo>> = service.getLastFriendList()!!
            executeResponse(api)
        }
    }
}
