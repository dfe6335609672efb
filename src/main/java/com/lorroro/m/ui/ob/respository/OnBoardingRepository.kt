/*
 * Wraps the three onboarding endpoints of CommunityApi.OnBoarding as suspend calls. Each one gets
 * the service from RetrofitManager, passes the endpoint's response through executeResponse, and
 * runs that inside safeApiCall, so callers receive a Result instead of the raw response.
 */
package com.lorroro.m.ui.ob.respository

import com.entity.HZUserInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

class OnBoardingRepository : BaseRepository() {

    /**
     * Fetches one page of recommended users. page, pickPubbles and isSkip are sent to the endpoint
     * unchanged.
     */
    suspend fun getRecommendUsers(page: Int, pickPubbles: String?, isSkip: Int): Result<ApiModel<Rows<HZUserInfo>>> {
        return safeApiCall({
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.OnBoarding::class.java)
                            .getRecommendUsers(page, pickPubbles, isSkip)
            )
        }, "")
    }

    suspend fun setAtFollow(aBefollowedUids: String?, isSkip: Int): Result<ApiModel<Any?>> {
        return safeApiCall({
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.OnBoarding::class.java)
                            .setAtFollow(aBefollowedUids, isSkip)
            )
        }, "")
    }

    /**
     * Calls the endpoint method named setPubbles. The caller only gets back a generic ApiModel.
     */
    suspend fun setPickPubbles(pickPubbles: String?, isSkip: Int): Result<ApiModel<Any?>> {
        return safeApiCall({
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.OnBoarding::class.java)
                            .setPubbles(pickPubbles, isSkip)
            )
        }, "")
    }
}
