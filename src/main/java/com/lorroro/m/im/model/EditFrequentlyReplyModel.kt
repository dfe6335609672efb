/*
 * Sends an edited frequently-used reply to the server through the FrequentlyReply Retrofit service
 * and returns the call's outcome as a Result wrapping an ApiModel.
 */
package com.lorroro.m.im.model

import com.entity.FrequentlyReplyInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class EditFrequentlyReplyModel : BaseRepository() {

    /**
     * Only the id, title and content of newInfo are sent; no other field of it is passed.
     */
    suspend fun editFrequentlyReply(newInfo: FrequentlyReplyInfo): Result<ApiModel<FrequentlyReplyInfo>> {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.FrequentlyReply::class.java)
                    .editCommonReply(newInfo.id, newInfo.title, newInfo.content)
            )
        })
    }
}
