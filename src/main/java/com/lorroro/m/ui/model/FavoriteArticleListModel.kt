/*
 * Fetches favorite lists for two requests; each method gets an Api service with the default
 * timeout from RetrofitManager and runs the call through executeResponse inside safeApiCall, so
 * results arrive as a Result.
 */
package com.lorroro.m.ui.model

import com.entity.DiscoveryAndBannerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class FavoriteArticleListModel : BaseRepository() {
    /**
     * startid and type go to getFavoriteInfo unchanged.
     */
    suspend fun getFavoriteList(startid: String?, type: Int): Result<ApiModel<DiscoveryAndBannerInfo>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.getFavoriteInfo(startid, type))
    }

    /**
     * Same flow as getFavoriteList, but calls getSpecialFavoriteList, which takes no type.
     */
    suspend fun getFavoriteSpecial(startid: String?): Result<ApiModel<DiscoveryAndBannerInfo>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.getSpecialFavoriteList(startid))
    }
}
