/*
 * Fetches paged wiki lists for one user through WikiApi. Each suspend method builds a WikiApi
 * service with RetrofitManager.createServiceB, calls one endpoint with the fixed string
 * "inventory_page", and passes the response to executeResponse inside safeApiCall.
 */
package com.lorroro.m.ui.homepage.repository

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.mall.model.WikiApi

class CollectWikiRepository:BaseRepository() {

    suspend fun getBuyWikis(page: Int, uid:String) =
        safeApiCall {
            val myRetrofit = RetrofitManager.createServiceB(WikiApi::class.java)
            val buyWikiList = myRetrofit.getBuyWikiList(page, uid, "inventory_page")
            executeResponse(buyWikiList)
        }

    suspend fun getFavGoods(provinceId:String,page: Int, uid:String) =
        safeApiCall {
            val myRetrofit = RetrofitManager.createServiceB(WikiApi::class.java)
            // getFavWikiList takes provinceId first and uid last, after the "inventory_page"
            // string, unlike getBuyWikiList where uid comes second.
            val buyWikiList = myRetrofit.getFavWikiList(provinceId, page, "inventory_page", uid)
            executeResponse(buyWikiList)
        }
    suspend fun getPersonWikiList(page: Int, uid:String) =
        safeApiCall {
            val myRetrofit = RetrofitManager.createServiceB(WikiApi::class.java)
            // getWikiList takes the page, then the fixed string, then uid.
            val buyWikiList = myRetrofit.getWikiList(page, "inventory_page", uid)
            executeResponse(buyWikiList)
        }
}
