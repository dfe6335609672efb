/*
 * Requests the share reward for a type from the Api.ShareCount service, building the service on
 * each call and returning the outcome as a Result from safeApiCall.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class GetShareIntergalModel : BaseRepository() {

    suspend fun getShareIntergal(type: Int): Result<ApiModel<String>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.ShareCount::class.java).requestShare(type).executeResponse()
    }
}
