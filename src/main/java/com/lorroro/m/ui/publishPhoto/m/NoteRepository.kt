/*
 * Fetches a picture's no-watermark entity and sets a content item's top flag, each time obtaining
 * a default-timeout Note service, calling the endpoint, and passing its response through
 * executeResponse inside safeApiCall, so callers receive a Result.
 */
package com.lorroro.m.ui.publishPhoto.m

import com.entity.PicEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class NoteRepository : BaseRepository() {

    suspend fun getNoWaterFullUrl(picId: String): Result<ApiModel<PicEntity>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                    .getNoWatermarkImage(picId)
            executeResponse(model)
        }
    }

    /**
     * isTop is forwarded unchanged to the endpoint along with objId.
     */
    suspend fun setContentTop(objId: String, isTop: Int): Result<ApiModel<String>>{
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                .setContentTop(objId, isTop)
            executeResponse(model)
        }
    }

}
