/*
 * Loads one page of special-topic rows through an Api.SpecialTopic service from
 * RetrofitManager.createServiceT, wrapped in safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.PhotoHomeInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class SpecialTopicModel : BaseRepository() {

    suspend fun getSpecialTopic(page: Int): Result<ApiModel<Rows<PhotoHomeInfo>>> = safeApiCall {
        // The endpoint takes the page as a String, so page 2 is sent as "2".
        executeResponse(RetrofitManager.createServiceT(Api.SpecialTopic::class.java).getSitemList(page.toString()))
    }
}
