/*
 * Loads, reorders and deletes frequently-used replies through the FrequentlyReply Retrofit
 * service. Each suspend method creates the service with the default timeout inside the lambda
 * given to safeApiCall. It issues one request there, passes the response to executeResponse and
 * returns a Result of ApiModel. The methods share no state and need no particular call order.
 */
package com.lorroro.m.im.model

import com.entity.FrequentlyReplyInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

import java.util.ArrayList

class FrequentlyReplyListModel : BaseRepository(){
    suspend fun getFrequentlyReplyList(): Result<ApiModel<ArrayList<FrequentlyReplyInfo>>> {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.FrequentlyReply::class.java)
                    .getCommonReplyList()
            )
        })
    }

    /**
     * ids goes to sortCommonReplies as one string, unchanged and possibly null.
     */
    suspend fun sortFrequentlyReply(ids: String?): Result<ApiModel<Any>>{
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.FrequentlyReply::class.java)
                    .sortCommonReplies(ids)
            )
        })
    }
    /**
     * id may be null and is forwarded unchanged.
     */
    suspend fun deleteFrequentlyReply(id: String?): Result<ApiModel<Any>>{
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.FrequentlyReply::class.java)
                    .deleteCommonReply(id)
            )
        })
    }
}
