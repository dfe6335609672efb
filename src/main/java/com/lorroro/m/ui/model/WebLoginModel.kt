/*
 * Repository whose single suspend call builds the Api.WebLogin service with the default timeout
 * and sends the token through scanQrCode inside safeApiCall, returning a nullable Result.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class WebLoginModel : BaseRepository(){
    /**
     *  网页端扫码登录
     * */
    suspend fun loginWeb(token : String?) : Result<ApiModel<String>>? {
        return safeApiCall {
            val service =
                RetrofitManager.createServiceDefaultTimeout(Api.WebLogin ::class.java)
            executeResponse(service.scanQrCode(token))
        }
    }
}
