/*
 * Fetches one page of mall goods search results from the CommunityApi.Goods Retrofit service and
 * returns them as a Result. The inherited safeApiCall helper wraps the request. The keyword, sort
 * type and pb come from the params object, and the caller supplies the paging, province, cache and
 * request identifiers.
 */
package com.lorroro.m.ui.search.goods

import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

class GoodsRepository : BaseRepository() {

    suspend fun searchGoods(
        params: GoodsListEntryParams,
        provinceId: String?,
        page: Int,
        from: String?,
        cacheKey: String,
        searchRequestId: String?
    ): Result<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> {
        // The arguments to searchWiki are positional, so their order must match its parameter
        // list. executeResponse turns the returned model into the Result that safeApiCall hands
        // back, and errorMessage is supplied for the failure path.
        return safeApiCall(
            call = {
                val goods = RetrofitManager.createServiceB(CommunityApi.Goods::class.java)
                val model = goods.searchWiki(
                    params.keyword, page, params.sort_type, provinceId, from, cacheKey,
                    searchRequestId, params.pb);
                executeResponse(model)
            },
            errorMessage = "获取失败"
        )
    }
}
