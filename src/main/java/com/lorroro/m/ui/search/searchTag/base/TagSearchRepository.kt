/*
 * Fetches tag search results for a keyword from the newSearch service and returns them as a Result
 * wrapping an ApiModel of CheckResult.
 */
package com.lorroro.m.ui.search.searchTag.base

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class TagSearchRepository : BaseRepository() {

    suspend fun getTagSearchResult(keyword: String?): Result<ApiModel<CheckResult>> {
        return safeApiCall {
            // The service is created anew on every call, inside the safeApiCall block.
            val api = RetrofitManager.createServiceZ(Api.newSearch::class.java)
            executeResponse(api.searchTag(keyword))
        }
    }
}
