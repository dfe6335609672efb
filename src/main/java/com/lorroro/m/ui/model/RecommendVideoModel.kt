/*
 * Loads a page of recommended videos for a note from the root Api interface, returning the
 * ContentInfo list wrapped in a Result by safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class RecommendVideoModel : BaseRepository() {
    suspend fun getRecommendVideoList(noteId: String?, page: Int): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall {
            val service: Api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            // The page is passed as given; !! throws within the block if the service returns null.
            val api: ApiModel<ApiList<ContentInfo>> = service.getVideoList(noteId, page)!!
            executeResponse(api)
        }
    }
}
