/*
 * Fetches phone details for the user identified by decoUid: their own phone and a virtual phone,
 * both through StoreApi on the shared main Retrofit instance.
 */
package com.lorroro.m.ui.trade.store.model.repository

import com.entity.VirturlPhone
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.store.model.StoreApi
import com.lorroro.m.ui.trade.store.model.entity.StoreUserPhoneEntity

class StorePhoneRepository : BaseRepository() {

    suspend fun getUserPhone(decoUid: String?): Result<ApiModel<StoreUserPhoneEntity>> {
        return safeApiCall(call = {
            executeResponse(
                RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
                    .getUserPhone(decoUid)
            )
        })
    }

    /**
     * Both arguments are nullable and are passed unchanged to the API call, so no check happens
     * here before the request is sent.
     */
    suspend fun getVirtualPhone(user_phone: String?, decoUid: String?): Result<ApiModel<VirturlPhone>> {

        return safeApiCall(call = {
            executeResponse(
                RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
                    .getVirtualPhone(user_phone, decoUid)
            )
        })
    }
}
