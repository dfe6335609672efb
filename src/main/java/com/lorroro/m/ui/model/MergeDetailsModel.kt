/*
 * Fetches pages of SystemMsgEntity messages from MessageApi.Message, starting from the given
 * startId. Each method builds its service, issues one request and hands the response to
 * executeResponse inside safeApiCall, so callers receive a Result. The system-message method also
 * chooses its endpoint by login state.
 */
package com.lorroro.m.ui.model

import com.lorroro.account.api.isLoggedIn
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.MessageApi
import com.lorroro.m.ui.main.model.entity.SystemMsgEntity

class MergeDetailsModel : BaseRepository() {

    suspend fun getLogisticsMsg(startId: String?): Result<ApiModel<SystemMsgEntity>> {
        return safeApiCall {
            // This uses createServiceB, unlike the default-timeout builder used for system
            // messages.
            val apiService = RetrofitManager.createServiceB(MessageApi.Message::class.java)
            val apiMode = apiService.fetchTradeMsgs(startId)
            executeResponse(apiMode)
        }
    }

    suspend fun getSystemMsg(startId: String?, type: String?): Result<ApiModel<SystemMsgEntity>> {
        return safeApiCall {
            val apiService = RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
            // Guests are served the visitor list instead of their own system messages
            val apiMode = if (!isLoggedIn()) {
                apiService.fetchVisitorList(startId, type)
            } else {
                apiService.fetchSysMsgs(startId, type)
            }
            executeResponse(apiMode)
        }
    }

}
