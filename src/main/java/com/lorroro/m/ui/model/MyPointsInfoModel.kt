/*
 * Reads the user's points from Api.UserPointsInfo in two styles: the detail list as a suspend call
 * returning a Result, and the summary as an RxJava Observable.
 */
package com.lorroro.m.ui.model

import com.entity.MyPointsInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.Observable

class MyPointsInfoModel : BaseRepository() {

    suspend fun getUserPointsDetailsList(startId: String?): Result<ApiModel<MyPointsInfo.PointBlockBean>> {
        return safeApiCall {
            val apiService = RetrofitManager.createServiceDefaultTimeout(Api.UserPointsInfo::class.java)
            val apiMode = apiService.getPointList(startId)
            executeResponse(apiMode)
        }
    }

    /**
     * Nothing is requested here. The Retrofit Observable runs only when subscribed, and its errors
     * go to the subscriber instead of a Result.
     */
    fun getUserPointsInfo(): Observable<ApiModel<MyPointsInfo>> =
        RetrofitManager.createService(Api.UserPointsInfo::class.java).getPointInfo()

}
