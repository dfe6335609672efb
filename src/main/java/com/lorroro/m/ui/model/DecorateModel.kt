/*
 * Fetches a page of related notes for an id through an Api.Decorate service built with the default
 * timeout, returning the executed response wrapped by safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DecorateModel : BaseRepository() {

    suspend fun getDecorateNote(id: String?, page: Int): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java).getRelatedNotes(id, page).executeResponse()
            model
        }
    }
}
