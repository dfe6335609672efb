/*
 * Loads a user's paged ContentInfo list through the getLabelNotes call of the Api.Tag service.
 * getUserLegoList runs the call inside the base class's safeApiCall, and getUserSelect runs it
 * directly.
 */
package com.lorroro.m.ui.userCenter.model.respository

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api

class UserLegoRepository: BaseRepository() {
    suspend fun getUserLegoList(uid: String?, sign: String, page: Int): Result<ApiModel<ApiList<ContentInfo>>>? = safeApiCall {
        val tag = RetrofitHelper.mainRetrofit.create(Api.Tag::class.java)

        val model = tag.getLabelNotes(uid, sign, page)
        executeResponse(model)
    }

    /**
     * Makes the same request as getUserLegoList, but without safeApiCall, so any exception from
     * creating the service or from getLabelNotes reaches the caller.
     */
    suspend fun getUserSelect(uid: String?, sign: String, page: Int): Result<ApiModel<ApiList<ContentInfo>>>? {
        val tag = RetrofitHelper.mainRetrofit.create(Api.Tag::class.java)

        val model = tag.getLabelNotes(uid, sign, page)
        return executeResponse(model)
    }

}
