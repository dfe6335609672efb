/*
 * A repository that asks the backend, through the second Retrofit service, for a goods tag built
 * from the given content and type, and returns the outcome as a Result.
 */
package com.lorroro.m.ui.publish.choiceTag

import com.entity.GoodsTag
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class GenerateTagModel : BaseRepository() {
    suspend fun generateTag(content: String?, type: String?): Result<ApiModel<GoodsTag>> = safeApiCall {
        val api = RetrofitManager.createServiceB(Api::class.java)
        executeResponse(api.getWikiByLink(content, type))
    }
}
