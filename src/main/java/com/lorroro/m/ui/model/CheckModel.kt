/*
 * Calls getHome on a service that createServiceD builds from Api itself rather than from a nested
 * interface.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class CheckModel : BaseRepository() {
    /**
     * The payload is typed only as Any.
     */
    suspend fun checkNet() : Result<Any>{
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceD(Api::class.java).getHome())
        }
    }
}
