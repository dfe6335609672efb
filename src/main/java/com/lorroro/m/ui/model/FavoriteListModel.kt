/*
 * Loads answer favorite lists through the MyQuestionAndAnser service; both overloads call
 * getAnswerFavoriteList inside safeApiCall, one with a caller-supplied start_id and one with a
 * fixed starting value.
 */
package com.lorroro.m.ui.model

import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class FavoriteListModel : BaseRepository() {
    /**
     * obj_type and start_id reach getAnswerFavoriteList unchanged, null included.
     */
    suspend fun getFavoriteList(obj_type: String?, start_id: String?): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        // The service is a local value obtained on each call, so the model keeps no state between
        // requests.
        val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
        executeResponse(anser.getAnswerFavoriteList(obj_type, start_id))
    }

    /**
     * Sends the string "0" as start_id, so getFavoriteList(x) makes the same request as
     * getFavoriteList(x, "0").
     */
    suspend fun getFavoriteList(obj_type: String?): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
        executeResponse(anser.getAnswerFavoriteList(obj_type, "0"))
    }
}
