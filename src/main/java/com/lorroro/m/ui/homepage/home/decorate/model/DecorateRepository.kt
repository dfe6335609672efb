/*
 * Fetches decorate data through DecorateApi on the main Retrofit instance. Each request runs
 * inside safeApiCall from BaseRepository, so callers get a Result instead of a raw response.
 */
package com.lorroro.m.ui.homepage.home.decorate.model

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecorateBaseInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result

class DecorateRepository : BaseRepository(){

    /**
     * A new DecorateApi proxy is created on every call, and the keyword is passed through
     * unchanged.
     */
    suspend fun getDecorateHead(keyword: String): Result<ApiModel<DecorateBaseInfo>> {
        return safeApiCall(call = {
            val response = RetrofitHelper.mainRetrofit.create(DecorateApi::class.java).getMergedHead(keyword)
            response.executeResponse()
        }, errorMessage ="")
    }

    /**
     * The page number goes to the API as given, so the caller keeps track of paging.
     */
    suspend fun getRelaNote(id: String,page : Int): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall(call = {
            val response = RetrofitHelper.mainRetrofit.create(DecorateApi::class.java).getRelatedNotes(id,page)
            executeResponse(response)
        }, errorMessage ="")
    }


}
