/*
 * Fetches one blank's details from an Api.RichEditorDetail service that it gets from
 * RetrofitManager on each call.
 */
package com.lorroro.m.ui.model

import com.entity.BlankInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class BlankDetailModel : BaseRepository() {

    /**
     * blank_id is passed through even when null, and the payload is a nullable BlankInfo.
     */
    suspend fun blankDetail(blank_id:String?): Result<ApiModel<BlankInfo?>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.RichEditorDetail::class.java).getBlankDetail(blank_id))
        }
    }
}
