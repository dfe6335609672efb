/*
 * Requests the emoji list through the EmojiApi of the main Retrofit instance. The call is wrapped
 * in BaseRepository's executeResponse and then safeApiCall, so callers get a Result. getEmojiList
 * is the public entry point; requestEmojiList runs only inside safeApiCall.
 */
package com.lorroro.m.emoji.repository

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.emoji.entity.EmojiEntity
import com.lorroro.m.net.retrofit.EmojiApi

class EmojiRepository : BaseRepository() {

    private suspend fun requestEmojiList(): Result<ApiModel<EmojiEntity>> {
        return executeResponse(
                RetrofitHelper.mainRetrofit
                        .create(EmojiApi::class.java)
                        .getEmojiList("0")
        )
    }

    suspend fun getEmojiList(): Result<ApiModel<EmojiEntity>> {
        return safeApiCall {
            requestEmojiList()
        }
    }
}
