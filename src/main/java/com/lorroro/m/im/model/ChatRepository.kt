/*
 * Calls the IMApi.Chat endpoints to start a chat with a designer and to read or update the user's
 * extended info. Each call creates the service from RetrofitHelper.mainRetrofit, unwraps the
 * response with executeResponse, and runs inside safeApiCall from BaseRepository.
 */
package com.lorroro.m.im.model

import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository

class ChatRepository : BaseRepository() {
    suspend fun startTalk(designerUid: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.Chat::class.java)
                .startChat(designerUid)
        )
    }

    suspend fun getUserExtendInfo() = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.Chat::class.java)
                .getBindPhoneInfo()
        )
    }

    suspend fun setUserExtendInfo(phone: String?, isAlert: String) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.Chat::class.java)
                .setUserExtendInfo(phone, isAlert)
        )
    }
}
