package com.lorroro.m.ui.repository

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class BannerRepository : BaseRepository() {

    /**
     * 获取Banner
     */
    suspend fun getBanner(module: String) = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        // module is passed to getPosition unchanged; an empty value is not rejected here.
        executeResponse(api.getPosition(module))
    }
}
