/*
 * Wraps the popup endpoints of MallApi.Popup: fetching a popup by position or by tab, and sending
 * a popup's callback and click by id. Each method creates the service, makes one call and hands
 * the response to executeResponse inside safeApiCall.
 */
package com.lorroro.m.ui.homepage.repository

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class PopViewRepository : BaseRepository() {


    suspend fun getPop(position: String?) = safeApiCall {
        val tempMyRetrofit = RetrofitManager.createServiceB(MallApi.Popup::class.java)
        val pop = tempMyRetrofit.getPopupShow(position)
        executeResponse(pop)
    }

    suspend fun popCallback(popId: String) = safeApiCall {
        val tempMyRetrofit = RetrofitManager.createServiceB(MallApi.Popup::class.java)
        val pop = tempMyRetrofit.callbackPopup(popId)
        executeResponse(pop)
    }
    suspend fun popClick(popId: String?) = safeApiCall {
        val tempMyRetrofit = RetrofitManager.createServiceB(MallApi.Popup::class.java)
        // popId is force-unwrapped, so a null id throws NullPointerException inside the
        // safeApiCall block.
        val pop = tempMyRetrofit.clickPopup(popId!!)
        executeResponse(pop)
    }
    suspend fun tabPop(tab: Int) = safeApiCall {
        // Only tabPop builds its service with createServiceDefaultTimeout instead of
        // createServiceB.
        val tempMyRetrofit = RetrofitManager.createServiceDefaultTimeout(MallApi.Popup::class.java)
        val pop = tempMyRetrofit.getPopupTab(tab)
        executeResponse(pop)
    }

}
