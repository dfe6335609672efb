/*
 * Sends add and delete requests for history tags to the Api.ChoiceTag service. Each call is
 * wrapped in safeApiCall with executeResponse, so the caller gets a nullable Result of an ApiModel
 * carrying a string.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PhotoTagHistoryModel : BaseRepository() {

    /**
     * 删除历史记录 Tag
     */
    suspend fun delHistoryTag(tagInfo: String?): Result<ApiModel<String>>? {
        return safeApiCall {
            // tagInfo is forwarded unchanged, including when it is null.
            val result = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java).deleteHistoryTag(tagInfo)
            executeResponse(result)
        }
    }

    /**
     * 上传历史记录 Tag
     */
    suspend fun uploadHistoryTag(tagInfo: String?): Result<ApiModel<String>>? {
        return safeApiCall {
            val result = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java).addHistoryTag(tagInfo)
            executeResponse(result)
        }
    }

}
