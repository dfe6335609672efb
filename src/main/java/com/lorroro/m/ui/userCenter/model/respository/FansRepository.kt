/*
 * Wraps the user-relationship endpoints of CommunityApi.User as suspend functions, each returning
 * a Result around an ApiModel payload. Every method creates the service anew through
 * RetrofitManager.createServiceDefaultTimeout, passes the endpoint's response to executeResponse
 * inside a lambda, and hands that lambda to safeApiCall from BaseRepository. The class holds no
 * fields, so its calls share no state and need no order.
 */
package com.lorroro.m.ui.userCenter.model.respository

import com.entity.ApiList
import com.entity.AtFollowList
import com.entity.FanGroupEntity
import com.entity.FansInfoEntity
import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.UserCounter
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

class FansRepository : BaseRepository() {


    /**
     * startId goes to getBanList unchanged; like most methods here, it passes an empty
     * errorMessage.
     */
    suspend fun banList(startId: String): Result<ApiModel<FansInfoEntity>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getBanList(startId))},
                errorMessage = ""
        )
    }

    /**
     * uid is nullable and forwarded as it is, so a null uid reaches getFansList unchanged.
     */
    suspend fun fansList(startId: String, uid: String?): Result<ApiModel<FanGroupEntity>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getFansList(startId, uid))},
                errorMessage = ""
        )
    }

    /**
     * The ban list and the follow list share the FansInfoEntity payload type; the fans list uses
     * FanGroupEntity instead.
     */
    suspend fun followList(startId: String, uid: String?): Result<ApiModel<FansInfoEntity>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getFollowList(startId, uid))},
                errorMessage = ""
        )
    }

    /**
     * This is the only method in the class that omits errorMessage, so safeApiCall's default for
     * that parameter applies.
     */
    suspend fun getAtFollowList(): Result<ApiModel<AtFollowList>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getAtFollowList())}
        )
    }

    suspend fun getFollowsAndFansCount(uid: String?): Result<ApiModel<UserCounter>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getFollowAndFans(uid))},
                errorMessage = ""
        )
    }

    /**
     * The payload here is Rows of HZUserInfo rather than an ApiList like myFocusOn.
     */
    suspend fun getRecommendUsers(page: Int): Result<ApiModel<Rows<HZUserInfo>>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getRecommendFollow(page))},
                errorMessage = ""
        )
    }

    /**
     * Takes no arguments and wraps the ApiList of HZUserInfo from getMyFocusOnDesigners.
     */
    suspend fun myFocusOn(): Result<ApiModel<ApiList<HZUserInfo>>> {
        return safeApiCall(
            call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.User::class.java).getMyFocusOnDesigners())},
            errorMessage = ""
        )
    }

}
