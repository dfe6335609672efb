/*
 * Wraps the search screen's network requests so that each one returns a Result of an ApiModel
 * payload. Every method builds a fresh service interface through
 * RetrofitManager.createServiceDefaultTimeout and calls one endpoint on it. It passes the suspend
 * response to executeResponse inside safeApiCall from BaseRepository, which also receives the same
 * fixed error message. The class holds no state, so calls can be made in any order and from
 * separate coroutines.
 */
package com.lorroro.m.ui.search.repository

import com.entity.Rows
import com.entity.SearchTypeInfo
import com.entity.SearchUserInfo
import com.entity.SearchWholeContent
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.search.entity.MergeInfoBean
import com.lorroro.m.ui.search.entity.RankingMergeInfoBean
import com.lorroro.m.ui.search.entity.SearchHeaderBean

/**
 * Methods use three service interfaces: Api.SearchResult for header, content, recommend and user
 * queries, Api.Search for ranking and tag lists, and Api.newSearch for tab info.
 */
class SearchRepository : BaseRepository() {
    suspend fun getHeaderMergeInfo(
        keyword: String?,
        searchRequestId: String?
    ): Result<ApiModel<SearchHeaderBean>>? {
        // The keyword and request id go through unchanged; null arguments are handed to the
        // service as they are.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.SearchResult::class.java)
                    .getHeaderMergeInfo(
                        keyword,
                        searchRequestId
                    )
            )
        }, errorMessage = "获取失败")
    }

    suspend fun getRankingMergeInfo(type: String?): Result<ApiModel<RankingMergeInfoBean>>? {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Search::class.java)
                    .getRankingMergeInfo(type)
            )
        }, errorMessage = "获取失败")
    }

    /**
     * Despite sharing the MergeInfoBean result type with getRecommendTagInfo, this calls
     * getChannelSearchDiscovery, a different endpoint from the one getRecommendTagInfo uses.
     */
    suspend fun getRecommendSearchTagInfo(type: String?): Result<ApiModel<MergeInfoBean>>? {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Search::class.java)
                    .getChannelSearchDiscovery(type)
            )
        }, errorMessage = "获取失败")
    }

    /**
     * Forwards type to getMergeInfo; only the endpoint distinguishes it from
     * getRecommendSearchTagInfo.
     */
    suspend fun getRecommendTagInfo(type: String?): Result<ApiModel<MergeInfoBean>>? {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Search::class.java)
                    .getMergeInfo(type)
            )
        }, errorMessage = "获取失败")
    }

    suspend fun getSearchContentResult(
        from: String?,
        tab: String?,
        keyword: String?,
        recommendTag: String?,
        page: Int,
        searchType: String?,
        type: String?,
        isOwner: String?,
        searchRequestId: String?,
        pb: String?
    ): Result<ApiModel<SearchWholeContent>>? {
        // The ten arguments are forwarded positionally in exactly the declared order, so inserting
        // or reordering a parameter here must be mirrored in searchAll.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.SearchResult::class.java)
                    .searchAll(
                        from,
                        tab,
                        keyword,
                        recommendTag,
                        page,
                        searchType,
                        type,
                        isOwner,
                        searchRequestId,
                        pb
                    )
            )
        }, errorMessage = "获取失败")
    }

    suspend fun getSearchRecommend(
        page: Int,
        time: String?,
        searchSuggest: Int?,
        searchRequestId: String?
    ): Result<ApiModel<SearchWholeContent>>? {
        // searchSuggest is a nullable Int and is passed through without a default.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.SearchResult::class.java)
                    .getSearchRecommendList(
                        page,
                        time,
                        searchSuggest,
                        searchRequestId
                    )
            )
        }, errorMessage = "获取失败")
    }

    suspend fun getSearchTypeInfo(
        keyword: String?, tabName: String?, preSearchId: String?, statSign: String?,
        from: String?
    ): Result<ApiModel<SearchTypeInfo>>? {
        // Argument order differs from this method's signature: from is passed fourth and statSign
        // fifth, so the call matches getSearchTab's parameter order rather than this one.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.newSearch::class.java)
                    .getSearchTab(keyword, tabName, preSearchId, from, statSign)
            )
        }, errorMessage = "获取失败")
    }

    suspend fun getUserResult(
        keyword: String?,
        page: Int,
        userType: String?,
        from: String?,
        tab: String?,
        pageSize: Int,
        searchRequestId: String?
    ): Result<ApiModel<Rows<SearchUserInfo>>>? {
        // Unlike the other paged calls, page size is supplied by the caller alongside page, and
        // both go through unchanged.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.SearchResult::class.java)
                    .searchUsers(
                        keyword,
                        page,
                        userType,
                        from,
                        tab,
                        pageSize,
                        searchRequestId
                    )
            )
        }, errorMessage = "获取失败")
    }
}
