/*
 * Loads the SKU list for a SPU id and type from WikiApi through executeResponse and safeApiCall,
 * with a fixed error message passed alongside the call.
 */
package com.lorroro.m.ui.trade.mall.skuFilter

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.mall.model.WikiApi

class SkuFilterRepository : BaseRepository() {
    suspend fun getSkuFilter(spuId: String?, type: Int) = safeApiCall(
        call = { executeResponse(
            RetrofitManager.createService(WikiApi::class.java).getSkuList(spuId, type)
        ) },
        errorMessage = "获取失败"
    )

}
