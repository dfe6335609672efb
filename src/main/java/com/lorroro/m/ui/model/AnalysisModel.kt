/*
 * Repository for user complaints. addComplain submits a message with device and app details plus a
 * numeric c_type, and getComplainInfo fetches info for a type code. Each call creates a
 * default-timeout Analysis service and runs inside safeApiCall.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class AnalysisModel : BaseRepository() {

    suspend fun addComplain(
        msg: String?,
        from: String?,
        type: String?,
        phone_type: String?,
        phone_ver: String?,
        app_ver: String?,
        dest: String?,
        c_type: Int
    ) = safeApiCall {
        // Arguments are passed by position in this order, so the parameter list must match the
        // order of the Api method.
        RetrofitManager.createServiceDefaultTimeout(Api.Analysis::class.java).addComplain(msg, from, type, phone_type, phone_ver, app_ver, dest, c_type)
                .executeResponse()
    }

    suspend fun getComplainInfo(type: Int) = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Analysis::class.java).getComplainInfo(type).executeResponse()
    }
}
