/*
 * Groups five suspend delete operations behind one pattern: each builds a Retrofit service, calls
 * the matching delete endpoint and passes the response to executeResponse, all wrapped in
 * safeApiCall so the caller receives a Result. The methods share no state and can be called in any
 * order. Each call builds a fresh service from whichever RetrofitManager factory its endpoint
 * uses.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.wikiList.model.AlbumApi

class DeleteModel : BaseRepository(){

    suspend fun deleteBlank(blankId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            // Nullable ids in these methods are passed straight to the endpoint without any check.
            val api = RetrofitManager.createServiceDefaultTimeout(Api.RichEditorDetail::class.java)
            val result = api.deleteBlank(blankId)

            executeResponse(result)
        }
    }

    suspend fun deletePhoto(photoId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            val result = api.deletePhoto(photoId)
            executeResponse(result)
        }
    }

    suspend fun deleteAlbum(blankId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceB(AlbumApi::class.java)
            // The id is forced non-null here, so a null blankId throws a NullPointerException
            // inside the safeApiCall block.
            val result = api.deleteAlbum(blankId!!)
            executeResponse(result)
        }
    }

    suspend fun deleteArticle(articleId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
            val result = api.deleteArticleAsync(articleId)
            executeResponse(result)
        }
    }

    suspend fun deleteAnswer(answerId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            // This endpoint is built with createServiceT rather than the default-timeout factory
            // used by most of the other methods.
            val api = RetrofitManager.createServiceT(Api.Behaveior::class.java)
            val result = api.deleteAnswer(answerId)
            executeResponse(result)
        }
    }
}
