/*
 * Fetches several user lists over Retrofit: each suspend method creates an Api.UserList service
 * inside the block given to safeApiCall, passes that call's response to executeResponse, and
 * returns the resulting Result.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.FanGroupEntity
import com.entity.FansInfoEntity
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class UserListModel: BaseRepository() {
    /**
     * start_id is forwarded to getBanList as given, including null, with no check here.
     */
    suspend fun banList(start_id: String?): Result<ApiModel<FansInfoEntity>> {
      return safeApiCall {
          val api = RetrofitManager.createServiceDefaultTimeout(Api.UserList::class.java)
          executeResponse(api.getBanList(start_id))
      }
    }

    /**
     * Unlike the ban and follow lists, this result is typed with FanGroupEntity rather than
     * FansInfoEntity.
     */
    suspend fun fansList(uid: String?, start_id: String?): Result<ApiModel<FanGroupEntity>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.UserList::class.java)
            executeResponse(api.getFansList(uid, start_id))
        }
    }

    suspend fun followList(uid: String?, start_id: String?): Result<ApiModel<FansInfoEntity>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.UserList::class.java)
            executeResponse(api.getFollowList(uid, start_id))
        }
    }

    /**
     * Takes no uid or start_id, so getMyFocusOn is called without arguments and its payload is an
     * ApiList of HZUserInfo.
     */
    suspend fun myFocusOn(): Result<ApiModel<ApiList<HZUserInfo>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.UserList::class.java)
            executeResponse(api.getMyFocusOn())
        }
    }

}
