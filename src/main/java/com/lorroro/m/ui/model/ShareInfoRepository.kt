/*
 * Fetches the share data of one object, picked by its id and type, as a Result: a Retrofit service
 * from RetrofitManager makes the call inside safeApiCall, and executeResponse handles the reply.
 */
package com.lorroro.m.ui.model

import com.entity.ShareInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ShareInfoRepository : BaseRepository() {
    suspend fun getShareInfo(objId: String?, objType: String?): Result<ApiModel<ShareInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.GetShareInfo::class.java)
            val response = service.getShareInfoWithType(objId, objType)
            executeResponse(response)
        }
    }
}
