/*
 * Repository with one request that sets a question's dynamic status through the Api.Questions
 * service, wrapped in a Result by safeApiCall.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class AttentionTopicModel : BaseRepository() {
    suspend fun setDynamicStatus(q_id: String?, status: Int): Result<ApiModel<Any>> {
        // status becomes a string by concatenation, so 2 becomes "2", and it is passed before
        // q_id.
        return safeApiCall(call = {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(Api.Questions::class.java)
                            .setQuestionDynamicStatus("" + status, q_id)
            )
        })
    }
}
