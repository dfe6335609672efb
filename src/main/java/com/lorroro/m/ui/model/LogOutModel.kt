/*
 * Sends the logout request through an Api.LogOut service inside safeApiCall and returns the string
 * payload wrapped in ApiModel and Result.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class LogOutModel: BaseRepository() {
    suspend fun logOut(): Result<ApiModel<String>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api.LogOut::class.java)
            executeResponse(retrofit.logout())
        }
    }
}
