/*
 * Suspend wrappers for four blank-article endpoints: publish, edit save, automatic save and
 * fetching the current copy. Each method gets an Api.BlankArticle service from
 * RetrofitManager.createServiceDefaultTimeout when it is called. It then calls one endpoint with
 * its arguments unchanged and passes the call to executeResponse inside safeApiCall, returning a
 * Result of ApiModel. No state is kept between calls, so the methods need no set order, but each
 * must run in a coroutine.
 */
package com.lorroro.m.ui.model

import com.entity.Badge
import com.entity.BlankArticleDetail
import com.entity.BlankArticleEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class BlankArticleModel : BaseRepository() {
    /**
     * blank_id and is_origin are forwarded as given, nulls included, and the payload is a nullable
     * Badge.
     */
    suspend fun releaseRichEditor(blank_id: String?, is_origin: String?): Result<ApiModel<Badge?>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.BlankArticle::class.java).publishBlank(blank_id, is_origin))
        }
    }

    suspend fun saveBlankEdit(title: String?, content: String?, cover_pic_id: String?, cover_pic_url: String?, status: String?, blank_id: String?): Result<ApiModel<BlankArticleDetail?>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.BlankArticle::class.java).editBlank(title, content, cover_pic_id, cover_pic_url, status, blank_id))
        }
    }

    /**
     * Unlike saveBlankEdit, this calls autoSaveBlank and sends imposed and version but no
     * cover_pic_url.
     */
    suspend fun saveBlankSys(title: String?, content: String?, cover_pic_id: String?, imposed: String?, blank_id: String?, version: String?, status: String?): Result<ApiModel<BlankArticleDetail?>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.BlankArticle::class.java).autoSaveBlank(title, content, cover_pic_id, imposed, blank_id, version, status))
        }
    }

    /**
     * Calls getBlankNow with blank_id and returns a BlankArticleEntity, not the BlankArticleDetail
     * that the save methods return.
     */
    suspend fun updateBlank(blank_id: String?): Result<ApiModel<BlankArticleEntity?>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.BlankArticle::class.java).getBlankNow(blank_id))
        }
    }
}
