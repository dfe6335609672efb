package com.lorroro.m.ui.model

import com.entity.DebugInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DebugInfoModel : BaseRepository() {
    /**
     * uid may be null and goes to isDebug as is. The service is built by createServiceZ.
     */
    suspend fun requestForDebug(uid: String?): Result<ApiModel<DebugInfo>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceZ(Api.Debug::class.java).isDebug(uid).executeResponse()
            model
        }
    }
}
