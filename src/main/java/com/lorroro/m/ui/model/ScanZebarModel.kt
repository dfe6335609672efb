/*
 * Sends a scanned url to the Api.ScanZebar endpoint and returns its ScanResult through safeApiCall
 * and executeResponse.
 */
package com.lorroro.m.ui.model

import com.entity.ScanResult
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ScanZebarModel : BaseRepository() {
    suspend fun getScanResult(url: String?): Result<ApiModel<ScanResult>> {
        return safeApiCall {
            // This uses createService rather than the createServiceDefaultTimeout variant that
            // ResearchModel uses.
            val service = RetrofitManager.createService(Api.ScanZebar::class.java)
            executeResponse(service.getScanResult(url))
        }
    }
}
