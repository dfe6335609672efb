/*
 * Fetches recommendations from Api.RecommendUser: a recommended designer by id, and two user
 * lists, one keyed by uid and a photo flag, the other by a page string. Each method creates the
 * service per call and returns executeResponse's output wrapped by safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.HZUserInfo
import com.entity.RecommendDesigner
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class RecommendUserModel : BaseRepository() {
    suspend fun getRecommendDesigner(designerId: String?): Result<ApiModel<RecommendDesigner>> {
        return safeApiCall {
            val service: Api.RecommendUser =
                RetrofitManager.createServiceDefaultTimeout(Api.RecommendUser::class.java)
            // Unlike the two user lists, no !! is applied to this response.
            val api = service.getRecommendDesigner(designerId)
            executeResponse(api)
        }
    }

    suspend fun getRecommendUser(uid: String?, needPhoto: Int): Result<ApiModel<ApiList<HZUserInfo>>> {
        return safeApiCall {
            val service: Api.RecommendUser = RetrofitManager.createServiceDefaultTimeout(Api.RecommendUser::class.java)
            // needPhoto is passed through as given; !! throws within the block on a null response.
            val api: ApiModel<ApiList<HZUserInfo>> = service.getRecommendUsers(uid, needPhoto)!!
            executeResponse(api)
        }
    }

    suspend fun getRecommendUserV2(page: String?): Result<ApiModel<ApiList<HZUserInfo>>> {
        return safeApiCall {
            val service: Api.RecommendUser = RetrofitManager.createServiceDefaultTimeout(Api.RecommendUser::class.java)
            // The page is a String here, not an Int, and goes to the V2 endpoint unchanged.
            val api: ApiModel<ApiList<HZUserInfo>> = service.getRecommendUsersV2(page)!!
            executeResponse(api)
        }
    }
}
