/*
 * Wraps the pop-up endpoints of MallApi.Popup: fetching a pop-up for a position, reporting a
 * click, sending a callback and a tab call. Each method builds the service, passes the call
 * through executeResponse and wraps it in safeApiCall, so callers receive a Result instead of the
 * raw response.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.net.repository

import com.entity.PopupInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.ApiClientFactory
import com.lorroro.m.net.retrofit.MallApi

class PopViewRepository : BaseRepository() {
    suspend fun getPop(position: String?): Result<ApiModel<PopupInfo>> = safeApiCall {
        executeResponse(
            ApiClientFactory.createService(MallApi.Popup::class.java).getPop(
                position
            )
        )
    }

    /**
     * The id is declared nullable but forced non-null with !!, so callers must pass a real id; a
     * null raises NullPointerException inside the safeApiCall block.
     */
    suspend fun popClick(popId: String?): Result<ApiModel<Any>> = safeApiCall {
        executeResponse(
            ApiClientFactory.createService(MallApi.Popup::class.java).popClick(
                popId!!
            )
        )
    }

    suspend fun popCallback(popId: String): Result<ApiModel<Any>> = safeApiCall {
        executeResponse(
            ApiClientFactory.createService(MallApi.Popup::class.java).popCallback(
                popId
            )
        )
    }

    /**
     * Unlike the other calls, this one gets its service from createSecondaryService and takes an
     * Int tab rather than a string id.
     */
    suspend fun tabPop(tab:Int): Result<ApiModel<Any>> = safeApiCall {
        executeResponse(
            ApiClientFactory.createSecondaryService(MallApi.Popup::class.java).tabPop(tab)
        )
    }
}
