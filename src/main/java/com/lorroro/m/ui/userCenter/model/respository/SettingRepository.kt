/*
 * Sends a content type value to Api.CheckVersion.changeContentSync through a default-timeout
 * Retrofit service, with safeApiCall running executeResponse on the response.
 */
package com.lorroro.m.ui.userCenter.model.respository

import com.entity.AppUpdate
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class SettingRepository : BaseRepository() {

    /**
     * type reaches changeContentSync unchanged; the reply is typed as AppUpdate, and errorMessage
     * falls back to safeApiCall's default.
     */
    suspend fun changeTBContentType(type: Int): Result<ApiModel<AppUpdate>> {
        return safeApiCall(
            call = {
                executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(Api.CheckVersion::class.java).changeContentSync(type)
                )
            })
    }
}
