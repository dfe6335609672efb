/*
 * Reads and saves onboarding tag choices through Api.OnBoarding. Each method builds a
 * default-timeout service, issues one request and passes the response to executeResponse inside
 * safeApiCall, returning a Result. The two setters send the chosen tags as one JSON array string
 * made with the shared Gson.
 */
package com.lorroro.m.ui.model

import com.entity.InitOnBoardingInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class OnBoardingModel : BaseRepository() {

    suspend fun getFondTag(decorationType: String?): Result<ApiModel<InitOnBoardingInfo>> {
        return safeApiCall {
            val apiService = RetrofitManager.createServiceDefaultTimeout(Api.OnBoarding::class.java)
            val apiMode = apiService.getFondTag(decorationType)
            executeResponse(apiMode)
        }
    }

    suspend fun setFeedRecommendTag(list: ArrayList<String>): Result<ApiModel<String>> {
        return safeApiCall {
            val apiService = RetrofitManager.createServiceDefaultTimeout(Api.OnBoarding::class.java)
            // For example, the list a, b is sent as the string ["a","b"].
            val tag = GsonFactory.getSingletonGson().toJson(list)
            val apiMode = apiService.setFeedTag(tag)
            executeResponse(apiMode)
        }
    }

    suspend fun setFondTag(decorationType: String?, list: ArrayList<String>?): Result<ApiModel<String>> {
        return safeApiCall {
            val apiService = RetrofitManager.createServiceDefaultTimeout(Api.OnBoarding::class.java)
            // The list may be null. Gson then yields the text null rather than an array, and that
            // text is sent.
            val tag = GsonFactory.getSingletonGson().toJson(list)
            val apiMode = apiService.setFondTag(decorationType, tag)
            executeResponse(apiMode)
        }
    }

}
