/*
 * Sends a nickname to the setUnregister endpoint of Api.LoginAndRegister and returns the wrapped
 * result.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class LoginAndRegistModel : BaseRepository() {

    suspend fun registerByNick(nick:String?): Result<ApiModel<String>> {
        // nick!! throws when nick is null, before any request is built.
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.LoginAndRegister::class.java).setUnregister(nick!!))
        })
    }
}
