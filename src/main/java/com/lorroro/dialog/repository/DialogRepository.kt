/*
 * Reports a popup click for scenesType through DialogApi.postPopupClick on the main Retrofit
 * instance, passing the response through executeResponse inside safeApiCall, which also gets a
 * failure message.
 */
package com.lorroro.dialog.repository

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result

class DialogRepository: BaseRepository() {


    suspend fun fetchPopupClick(scenesType: String?): Result<ApiModel<String>> {
        return safeApiCall({
            val api = RetrofitHelper.mainRetrofit
                .create(DialogApi::class.java)

            val response = api.postPopupClick(scenesType)

            executeResponse(response)

        }, "获取失败")

    }



}
