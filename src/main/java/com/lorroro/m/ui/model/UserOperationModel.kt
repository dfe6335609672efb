/*
 * Exposes user-relationship network actions (starting a private chat, following, unfollowing,
 * blocking, unblocking and following several users at once) as suspend functions that each return
 * a Result. Every method gets the Api.UserOperation service from RetrofitManager, calls one
 * endpoint inside safeApiCall and hands the response to executeResponse. The follow-related
 * methods first pass their FromAnalysisInfo to AnalysisReporter.fillFromInfo and then send its
 * fields along with the request. The instance holds no state of its own.
 */
package com.lorroro.m.ui.model

import analysis.AnalysisReporter
import com.entity.ChatInfo
import com.entity.FromAnalysisInfo
import com.entity.RelationShipInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class UserOperationModel : BaseRepository() {

    //私信
    suspend fun startTalk(uid: String?): Result<ApiModel<ChatInfo>> {
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).startTalkSuspend(
                uid
            )
            // The value of executeResponse becomes the block's result, which safeApiCall returns
            // as the Result.
            executeResponse(response)
        }
    }

    //关注普通用户
    suspend fun followPhotoUser(uid: String?, fromAnalysisInfo: FromAnalysisInfo): Result<ApiModel<RelationShipInfo>> {
        // fillFromInfo runs before buildActParams and before the fields are read, so the request
        // carries whatever it filled in; it also runs outside the safeApiCall block.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).followUser(
                uid,
                fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo),
                fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,
                fromAnalysisInfo.session_id,
                fromAnalysisInfo.c_id
            )
            executeResponse(response)
        }
    }

    //取消关注普通用户
    suspend fun unFollowPhotoUser(uid: String?, fromAnalysisInfo: FromAnalysisInfo): Result<ApiModel<RelationShipInfo>> {
        // The arguments are the same as in followPhotoUser and are given in the same order; only
        // the endpoint differs.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).unFollowUser(
                uid,
                fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo),
                fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,
                fromAnalysisInfo.session_id,
                fromAnalysisInfo.c_id
            )
            executeResponse(response)
        }
    }

    //取消拉黑用户
    suspend fun cancleUserBlack(uid: String?): Result<ApiModel<String>> {
        // Unblocking sends only the uid and carries no analytics fields.
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).cancelUserBlack(
                uid
            )
            executeResponse(response)
        }
    }

    //拉黑用户
    suspend fun pullUserBlack(uid: String?): Result<ApiModel<String>> {
        // Like cancleUserBlack, this sends only the uid, with no FromAnalysisInfo.
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).pullUserBlack(
                uid
            )
            executeResponse(response)
        }
    }

    //关注普通用户
    suspend fun mutiFollowUser(uids: ArrayList<String>,fromAnalysisInfo: FromAnalysisInfo): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val response = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation::class.java).multiFollowUser(
                uids.toString(),
                fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo),
                fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,
                fromAnalysisInfo.session_id,
                fromAnalysisInfo.c_id
            )
            executeResponse(response)
        }
    }
}
