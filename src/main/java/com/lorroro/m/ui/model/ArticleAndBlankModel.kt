/*
 * Repository for two paged requests that both return ApiModel<Rows<DiscoveryInfo>>. Each call
 * builds an Api service with the default timeout, passes the response to executeResponse, and
 * wraps that in a Result through safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.DiscoveryInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ArticleAndBlankModel : BaseRepository() {

    suspend fun getUserArticleList(
            page: String?
    ): Result<ApiModel<Rows<DiscoveryInfo>>> {
        // The page string is passed to getUserArticles unchanged, together with a fixed second
        // argument of 1.
        return safeApiCall(call = {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(Api::class.java).getUserArticles(page, 1)
            )
        })
    }

    suspend fun getUserBlankList(
            page: String?
    ): Result<ApiModel<Rows<DiscoveryInfo>>> {
        // Unlike the article request, only the page is sent here.
        return safeApiCall(call = {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(Api::class.java).getUserBlankList(page)
            )
        })
    }
}
