/*
 * Loads comment data from Retrofit endpoints for articles, notes and photo-keyed comment threads.
 * Every method follows one pattern: it creates a service for an Api interface with
 * createServiceDefaultTimeout, calls one endpoint, asserts the result non-null with !!, and passes
 * the ApiModel to executeResponse, all inside safeApiCall. A new service object is requested on
 * each call, and the class holds no state of its own, so the methods can be called in any order.
 * Parameters are forwarded unchanged, nulls included.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.CommentInfo
import com.entity.CommentListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class CommentListModel : BaseRepository() {

    suspend fun getArticleComments(objId: String?) = safeApiCall {
        // This uses the Api.Article interface, unlike most methods here, which use Api itself, and
        // it takes objId rather than photoId.
        val model: ApiModel<ApiList<CommentInfo>> =  RetrofitManager.createServiceDefaultTimeout(Api.Article::class.java).getNewListing(objId)!!
        executeResponse(model)
    }

    suspend fun getCommentList(photoId: String?, page: Int, sortType: String?) = safeApiCall {
        val model: ApiModel<ApiList<CommentInfo>> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getCommentListing(photoId, page, sortType)!!
        executeResponse(model)
    }

    suspend fun getNoteCommentList(photoId: String?, page: Int) = safeApiCall {
        val model: ApiModel<ApiList<CommentInfo>> = RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getNewMasterComments(photoId, page)!!
        executeResponse(model)
    }

    suspend fun getHotCommentList(photoId: String?) = safeApiCall {
        val model: ApiModel<ApiList<CommentInfo>> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getHotComments(photoId)!!
        executeResponse(model)
    }

    /**
     * This yields a CommentListInfo rather than an ApiList, as getReCommentHead does too.
     */
    suspend fun getHotCommentInfo(photoId: String?) = safeApiCall {
        val model: ApiModel<CommentListInfo> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getHotNewComments(photoId)!!
        executeResponse(model)
    }

    suspend fun getInvalidationCommentList(photoId: String?, page: Int, sortType: String?) = safeApiCall {
        val model: ApiModel<ApiList<CommentInfo>> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getInvalidMasterComments(photoId, page, sortType)!!
        executeResponse(model)
    }

    suspend fun getReCommentHead(photoId: String?, cmtId: String?) = safeApiCall {
        val model: ApiModel<CommentListInfo> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getBaseComment(photoId, cmtId)!!
        executeResponse(model)
    }

    /**
     * This takes lastId where the list methods above take a page number, alongside the parent
     * cmtId and sortType.
     */
    suspend fun getReCommentsList(photoId: String?, cmtId: String?, lastId: String?, sortType: String?) = safeApiCall {
        val model: ApiModel<ApiList<CommentInfo>> = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getSubComments(photoId, cmtId, lastId, sortType)!!
        executeResponse(model)
    }
}
