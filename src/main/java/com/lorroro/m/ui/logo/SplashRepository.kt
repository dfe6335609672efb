/*
 * Wraps two Visitor endpoints in suspend calls that pass through safeApiCall with the same failure
 * message. Each returns a Result around the ApiModel payload. The system-time call builds its
 * service with createServiceZ, while the visitor call uses createServiceDefaultTimeout.
 */
package com.lorroro.m.ui.logo

import com.entity.SystemTimeInfo
import com.entity.VisitorInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

class SplashRepository : BaseRepository() {
    suspend fun getSysTime(): Result<ApiModel<SystemTimeInfo>> {
        return safeApiCall({ executeResponse(RetrofitManager.createServiceZ(CommunityApi.Visitor::class.java).getSystemTime()) }, "获取失败")
    }
    suspend fun getVisitorInfo(): Result<ApiModel<VisitorInfo>> {
        return safeApiCall({ executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Visitor::class.java).getVisitorId()) }, "获取失败")
    }
}
