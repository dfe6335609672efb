/*
 * Fetches articles associated with a keyword through an Api.newSearch service from
 * RetrofitManager.createServiceT, wrapped in safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ArticleTogetherList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class TagGuideModel : BaseRepository() {

    suspend fun getArticleAssociate(keyword: String?): Result<ApiModel<ArticleTogetherList>> = safeApiCall {
        // A null keyword is passed to the endpoint as it is.
        executeResponse(RetrofitManager.createServiceT(Api.newSearch::class.java).getArticleAssociate(keyword))
    }
}
