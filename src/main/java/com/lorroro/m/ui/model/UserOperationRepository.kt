/*
 * Wraps four user-relationship requests (block, unblock, follow, unfollow) as suspend functions
 * that each return a Result. Each call creates a CommunityApi.UserOperation proxy from the shared
 * RetrofitHelper.mainRetrofit. It then passes the request through executeResponse inside
 * BaseRepository's safeApiCall. Only the follow path calls AnalysisReporter.fillFromInfo before
 * sending.
 */
package com.lorroro.m.ui.model

import analysis.AnalysisReporter
import com.entity.FromAnalysisInfo
import com.entity.RelationShipInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi

class UserOperationRepository : BaseRepository() {

    /**
     * Calls the API's banUser endpoint, passing uid unchanged even when it is null.
     */
    suspend fun pullUserBlack(uid: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val userOperation = RetrofitHelper.mainRetrofit.create(CommunityApi.UserOperation::class.java)
            executeResponse(userOperation.banUser(uid))
        }
    }


    suspend fun cancelUserBlack(uid: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val userOperation = RetrofitHelper.mainRetrofit.create(CommunityApi.UserOperation::class.java)
            executeResponse(userOperation.cancelBanUser(uid))
        }
    }

    suspend fun followPhotoUser(uid: String?, info: FromAnalysisInfo?): Result<ApiModel<RelationShipInfo>> {
        return safeApiCall {
            // Runs before buildActParams and the field reads below, so anything it sets on info is
            // included in the request.
            AnalysisReporter.fillFromInfo(info)
            val userOperation = RetrofitHelper.mainRetrofit.create(CommunityApi.UserOperation::class.java)
            // If info or its fields are null, show_id, statSign and session_id become empty
            // strings, while act_from is sent as null.
            executeResponse(userOperation.followUser(
                uid,
                info?.act_from,
                AnalysisReporter.buildActParams(info),
                info?.show_id ?: "",
                info?.statSign ?: "",
                info?.session_id ?: ""))
        }
    }

    suspend fun unFollowPhotoUser(uid: String?, info: FromAnalysisInfo?): Result<ApiModel<RelationShipInfo>> {
        return safeApiCall {
            val userOperation = RetrofitHelper.mainRetrofit.create(CommunityApi.UserOperation::class.java)
            executeResponse(userOperation.unfollowUser(uid, info?.act_from, AnalysisReporter.buildActParams(info)))
        }
    }

}
